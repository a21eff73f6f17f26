// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.potion;

public abstract class PotionEffectType {
	public static final PotionEffectType JUMP = new PotionEffectType("JUMP") {
	};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Types are equal by name.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof PotionEffectType && ((PotionEffectType) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}

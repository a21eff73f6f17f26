// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.potion;

/**
 * The duration is not kept: the stand-in server shows only the type and the level.
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getAmplifier() {
		return amplifier;
	}
}

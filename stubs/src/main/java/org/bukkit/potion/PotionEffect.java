// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.potion;

/**
 * The duration, in ticks, is kept as given: the stand-in server does not count it down.
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getDuration() {
		return duration;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getAmplifier() {
		return amplifier;
	}
}

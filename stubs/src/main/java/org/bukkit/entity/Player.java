// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only a handful of Player's methods; Bukkit's interface has many more.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	void setWalkSpeed(float value);

	@Deprecated
	void sendTitle(String title, String subtitle);

	void setScoreboard(Scoreboard scoreboard);

	int getStatistic(Statistic statistic);

	void setStatistic(Statistic statistic, int newValue);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();
}

// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	boolean isPrimaryThread();

	Collection<? extends Player> getOnlinePlayers();

	OfflinePlayer getOfflinePlayer(String name);

	Player getPlayer(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	ScoreboardManager getScoreboardManager();

	PluginCommand getPluginCommand(String name);
}

// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Overwrites any server already set, unlike Bukkit, whose setServer throws once a server has
	 * been set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static boolean isPrimaryThread() {
		return server.isPrimaryThread();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	@Deprecated
	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	@Deprecated
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}

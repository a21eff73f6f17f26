// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}

// Stand-in for the Bukkit API (not the real one): only the members this plug-in calls.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

	<T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task);
}

// Stand-in Minecraft server (not a real one): the scheduler, run by the console's `tick`.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

class StandInScheduler implements BukkitScheduler {
	private final StandInServer server;
	private final List<Task> tasks = new ArrayList<>();
	private final BlockingQueue<FutureTask<?>> calls = new LinkedBlockingQueue<>();
	private long currentTick;

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	private static final class Task implements BukkitTask {
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, currentTick + Math.max(delay, 0), period));
		return tasks.size();
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		Task later = new Task(task, currentTick + Math.max(delay, 0), 0);
		tasks.add(later);
		return later;
	}

	@Override
	public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
		FutureTask<T> call = new FutureTask<>(task);
		calls.add(call);
		return call;
	}

	/**
	 * On the main thread: waits for another thread to end, and meanwhile runs the calls it hands
	 * to the main thread.
	 */
	void runCallsUntilDone(Thread thread) throws InterruptedException {
		while (thread.isAlive() || !calls.isEmpty()) {
			FutureTask<?> call = calls.poll(10, TimeUnit.MILLISECONDS);
			if (call != null) {
				call.run();
			}
		}
	}

	/**
	 * One server tick: runs each task that is due, in the order they were scheduled.
	 */
	void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextRun > currentTick) {
				continue;
			}
			if (task.period > 0) {
				task.nextRun = currentTick + task.period;
			} else {
				tasks.remove(task);
			}
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				server.log("Task threw an exception: " + e);
			}
		}
	}
}

// Stand-in server: the scheduler; sync tasks run in tick(), async ones on one worker thread.
package org.bukkit.craftbukkit.v1_10_R1.scheduler;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.*;

public class CraftScheduler implements BukkitScheduler {
    private final AtomicInteger ids = new AtomicInteger();
    private final List<CraftTask> tasks = new CopyOnWriteArrayList<CraftTask>();
    /**
     * Async tasks share this one daemon thread and run one after another, unlike CraftBukkit's
     * thread pool.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Craft Scheduler Thread");
        thread.setDaemon(true);
        return thread;
    });
    private volatile long currentTick;

    public void mainThreadHeartbeat() {
        long tick = ++currentTick;
        List<CraftTask> due = new ArrayList<CraftTask>();
        for (CraftTask task : tasks) {
            if (task.nextRun <= tick || task.cancelled) {
                due.add(task);
            }
        }
        due.sort((a, b) -> a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : a.id - b.id);
        for (CraftTask task : due) {
            if (!task.cancelled) {
                task.run();
            }
            if (task.period > 0 && !task.cancelled) {
                task.nextRun = tick + task.period;
            } else {
                tasks.remove(task);
            }
        }
    }

    private CraftTask sync(Plugin plugin, Runnable runnable, long delay, long period) {
        // A disabled plugin gets IllegalStateException here, while CraftBukkit throws
        // IllegalPluginAccessException and also rejects a null plugin or task first.
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        CraftTask task = new CraftTask(plugin, runnable, ids.incrementAndGet(), currentTick + Math.max(1, delay),
                period);
        tasks.add(task);
        return task;
    }

    @Override public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    @Override public BukkitTask runTask(Plugin plugin, Runnable task) {
        return sync(plugin, task, 0, 0);
    }

    @Override public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A period below 1 becomes 1, so a negative period repeats every tick, while CraftBukkit
        // maps it to -1 and runs the task once.
        return sync(plugin, task, delay, Math.max(1, period));
    }

    @Override public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        final CraftTask task = new CraftTask(plugin, runnable, ids.incrementAndGet(), Long.MAX_VALUE, -1);
        tasks.add(task);
        worker.execute(() -> {
            if (!task.cancelled) {
                task.run();
            }
            tasks.remove(task);
        });
        return task;
    }

    @Override public void cancelTask(int taskId) {
        for (CraftTask task : tasks) {
            if (task.id == taskId) {
                task.cancel();
            }
        }
    }

    @Override public void cancelTasks(Plugin plugin) {
        for (CraftTask task : tasks) {
            if (task.owner == plugin) {
                task.cancel();
            }
        }
    }

    public void awaitAsync() {
        try {
            worker.submit(() -> { }).get();
        } catch (RejectedExecutionException e) {
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() {
        worker.shutdown();
        try {
            worker.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

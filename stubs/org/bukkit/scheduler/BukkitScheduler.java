// Stand-in: no registry serves the Bukkit API.
package org.bukkit.scheduler;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(long due, Runnable run) {}

    private final PriorityQueue<Task> tasks = new PriorityQueue<>(Comparator.comparingLong(Task::due));
    private long now;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.add(new Task(now + delay, task)); }

    // Runs the tasks that fall due, the earliest first.
    public void advance(long ticks) {
        now += ticks;
        while (!tasks.isEmpty() && tasks.peek().due() <= now) tasks.poll().run().run();
    }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Runs goals in priority order: a goal that can be used starts, runs each tick, and stops when it can no longer go on. */
public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Runs every usable goal; the game lets one goal per flag run.
     */
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.goal.stop();
                entry.running = false;
            } else if (!entry.running && entry.goal.canUse()) {
                entry.goal.start();
                entry.running = true;
            }
            if (entry.running) entry.goal.tick();
        }
    }
}

/*
 * Runs deferred actions after a number of ticks through one shared instance, counting each task's
 * delay down by one on every onTickWork call and running and removing the task once its delay is
 * used up.
 */
package GarlaTo;

import java.util.ArrayList;
import java.util.List;

public class ScheduleManager {
    private static final ScheduleManager manager = new ScheduleManager();
    public static ScheduleManager getInstance() {
        return manager;
    }

    private int logLimit = 10;

    private class Task {
        private int tickDelay;
        private final Runnable action;

        public Task(Runnable action, int tickDelay) {
            this.action = action;
            this.tickDelay = tickDelay;
        }
    }

    private final List<Task> tasks = new ArrayList<Task>();

    /**
     * A delay of n runs the action on the (n+1)th onTickWork call after it is added; a delay of 0
     * or less runs it on the next call.
     */
    public void addTask(Runnable action, int tickDelay) {
        tasks.add(new Task(action, tickDelay));
    }

    public void onTickWork() {
        try {
            // Walking backwards keeps the removal at i from shifting entries not yet visited, and
            // a task added by an action lands past i, so it is first counted on the next call.
            for (int i = tasks.size() - 1; i >= 0; --i) {
                Task task = tasks.get(i);
                if (task.tickDelay <= 0) {
                    if (task.action != null) {
                        try {
                            task.action.run();
                        } catch (Exception ex) {
                            GarlaToMod.logger.error("GarlaTo task action error:", ex);
                        }
                    }
                    tasks.remove(i);
                } else
                    task.tickDelay--;
            }
        } catch (Exception ex) {
            // Errors outside an action end the current pass and are logged at most ten times over
            // the instance's life.
            if (logLimit > 0) {
                --logLimit;
                GarlaToMod.logger.error("GarlaTo task error:", ex);
            }
        }
    }
}

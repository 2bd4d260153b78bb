/*
 * Tests the two shared utilities. One is the spawn position search, with reversed bounds and with
 * no valid spot. The other is ScheduleManager, for delay timing and for a task that throws.
 */
package GarlaTo;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class UtilityTest {
    @Test
    void spawnPointsSwapReversedBoundsKeepValidSpotsAndFallBack() throws Exception {
        ServerLevel level = TestGame.fresh().server.overworld();
        Vec3 base = new Vec3(0.5, 64, 0.5);
        // Each min is larger than its max (3/2, 1/0, 3/2), yet the spots must still fall in the 2
        // to 3 band on X and at heights 64 or 65.
        List<Vec3> spots = RandomUtility.getValidSpawnPointsFromRange(base, level, 3, 2, 1, 0, 3, 2,
                CreeperUtility::isValidCreeperPosition, false);
        assertEquals(32, spots.size());
        for (Vec3 p : spots) {
            assertTrue(Math.abs(p.x - 0.5) >= 2 && Math.abs(p.x - 0.5) <= 3 && (p.y == 64 || p.y == 65), p.toString());
            assertTrue(CreeperUtility.isValidCreeperPosition(level, BlockPos.containing(p)), p.toString());
        }
        // When the predicate rejects everything, the result's first entry is the very base object
        // passed in.
        assertSame(base, RandomUtility.getValidSpawnPointsFromRange(base, level, 1, 2, 0, 1, 1, 2, (l, p) -> false, true).get(0));
    }

    @Test
    void scheduledTasksRunAfterTheirDelayDespiteFailures() throws Exception {
        TestGame.fresh();
        List<String> ran = new ArrayList<>();
        ScheduleManager.getInstance().addTask(() -> ran.add("now"), 0);
        // Throwing here must not stop the task after it, nor the one queued with a delay.
        ScheduleManager.getInstance().addTask(() -> { throw new IllegalStateException("task fails"); }, 0);
        ScheduleManager.getInstance().addTask(() -> ran.add("third"), 2);
        TestGame.ticks(2);
        // The delay-0 task has run after two ticks; the delay-2 task runs only on the third tick,
        // and nothing runs again in the three ticks after that.
        assertEquals(List.of("now"), ran);
        TestGame.ticks(1);
        assertEquals(List.of("now", "third"), ran);
        TestGame.ticks(3);
        assertEquals(2, ran.size());
    }
}

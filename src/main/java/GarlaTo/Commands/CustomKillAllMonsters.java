/*
 * Registers a game-master-only command with no arguments that kills every entity in the source's
 * level that EnemyUtility classifies as an enemy. Kills do not happen during the scan. Each one is
 * queued with ScheduleManager under a delay that counts up from 0 per matched enemy.
 */
package GarlaTo.Commands;

import GarlaTo.EnemyUtility;
import GarlaTo.ScheduleManager;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CustomKillAllMonsters {
    public static final String name = "bft_kill_all_monsters";

    public CustomKillAllMonsters() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(name).
                requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).
                executes((context) -> customKillAll(context.getSource()))
        );
    }

    /**
     * Returns 1 whatever the number of enemies. If there are none, no task is queued.
     */
    public static int customKillAll(CommandSourceStack source) {
        int delay = 0;
        ServerLevel lvl = source.getLevel();
        Iterable<Entity> entities = source.getLevel().getEntities().getAll();
        for (Entity entity : entities) {
            if (EnemyUtility.isEnemy(entity)) {
                // each enemy is killed one step after the previous one
                ScheduleManager.getInstance().addTask(() -> entity.kill(lvl), delay);
                delay++;
            }
        }
        return 1;
    }
}

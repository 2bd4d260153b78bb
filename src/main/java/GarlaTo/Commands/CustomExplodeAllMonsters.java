/*
 * Registers a game-master-only command that makes every enemy in the command source's level
 * explode with a given radius and then kills it. One pass over the level's entities picks out the
 * matches with EnemyUtility. Each explosion is queued with ScheduleManager at an increasing delay
 * instead of running during the scan.
 */
package GarlaTo.Commands;

import GarlaTo.EnemyUtility;
import GarlaTo.ScheduleManager;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class CustomExplodeAllMonsters {
    public static final String name = "bft_explode_all_monsters";

    public CustomExplodeAllMonsters() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(name).
                requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).
                then(
                        Commands.argument("explode_radius", FloatArgumentType.floatArg())
                                .executes(
                                        (context) -> customExplodeAll(context.getSource(), FloatArgumentType.getFloat(context, "explode_radius"))
                                ))
        );
    }

    /**
     * The delay starts at 0 and grows only for matched enemies, so the third enemy found gets
     * delay 2 however many other entities come before it. The lambda captures entity, lvl and
     * radius, and uses them when the task runs, not at scan time.
     */
    public static int customExplodeAll(CommandSourceStack source, float radius) {
        int delay = 0;
        Iterable<Entity> entities = source.getLevel().getEntities().getAll();
        ServerLevel lvl = source.getLevel();
        for (Entity entity : entities) {
            if (EnemyUtility.isEnemy(entity)) {
                // each enemy explodes one step after the previous one
                ScheduleManager.getInstance().addTask(() -> {
                    // The entity itself is the explosion source and TNT interaction is used. The
                    // kill after it removes the entity even if it survives the blast.
                    lvl.explode(entity, entity.getX(), entity.getY(), entity.getZ(), radius, Level.ExplosionInteraction.TNT);
                    entity.kill(lvl);
                }, delay);
                delay++;
            }
        }
        return 1;
    }
}

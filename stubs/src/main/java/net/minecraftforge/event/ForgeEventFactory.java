// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gamerules.GameRules;

public class ForgeEventFactory {
    /** Whether the mob may change blocks: the level's mob_griefing rule. */
    public static boolean getMobGriefingEvent(ServerLevel level, Entity entity) {
        // Reads only the rule; Forge also fires an event that can override it.
        return level.getGameRules().get(GameRules.MOB_GRIEFING);
    }
}

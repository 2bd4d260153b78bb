// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Plain stand-in: the game's goal does nothing here. */
public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float distance) {
    }

    @Override
    public boolean canUse() { return false; }
}

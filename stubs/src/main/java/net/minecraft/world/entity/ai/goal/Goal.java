// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }

    /**
     * Ignored here, unlike the game.
     */
    public void setFlags(EnumSet<Flag> flags) {
    }
}

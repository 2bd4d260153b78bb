// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;

public class Fluid {
    private final FluidState defaultState;

    Fluid(Block block, int level) { this.defaultState = new FluidState(block, level); }

    public FluidState defaultFluidState() { return defaultState; }
}

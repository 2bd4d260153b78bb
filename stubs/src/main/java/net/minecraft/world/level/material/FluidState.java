// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Block block;
    private final int level;

    FluidState(Block block, int level) {
        this.block = block;
        this.level = level;
    }

    public BlockState createLegacyBlock() { return new BlockState(block, level); }
}

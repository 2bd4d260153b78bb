// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands.arguments.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInput {
    private final BlockState state;

    public BlockInput(BlockState state) { this.state = state; }

    public BlockState getState() { return state; }

    /**
     * Unlike the game's, copies no block entity data.
     */
    public boolean place(ServerLevel level, BlockPos pos, int flags) { return level.setBlock(pos, state, flags); }
}

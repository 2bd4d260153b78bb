// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.block.state;

import java.util.Objects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    /** 0 for a source or a plain block, 1 to 7 for a flowing liquid. */
    private final int fluidLevel;

    public BlockState(Block block, int fluidLevel) {
        this.block = block;
        this.fluidLevel = fluidLevel;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block.isAir(); }
    public boolean liquid() { return block.isLiquid(); }
    public boolean blocksMotion() { return block.isSolid(); }
    public boolean isPortalFrame(Level level, BlockPos pos) { return block == Blocks.OBSIDIAN; }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.fluidLevel == fluidLevel; }

    @Override
    public int hashCode() { return Objects.hash(block, fluidLevel); }

    @Override
    public String toString() { return block + (liquid() ? "[level=" + fluidLevel + "]" : ""); }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockInWorld {
    private final Level level;
    private final BlockPos pos;

    /**
     * loadChunks is ignored here; in the game it lets lookups load chunks.
     */
    public BlockInWorld(Level level, BlockPos pos, boolean loadChunks) {
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() { return level; }
    public BlockPos getPos() { return pos; }
}

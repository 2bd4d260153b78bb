// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;

public class Blocks {
    public static final Block AIR = new Block("air", true, false, false);
    public static final Block STONE = new Block("stone", false, false, true);
    public static final Block DIRT = new Block("dirt", false, false, true);
    public static final Block GRASS_BLOCK = new Block("grass_block", false, false, true);
    public static final Block BEDROCK = new Block("bedrock", false, false, true);
    public static final Block OBSIDIAN = new Block("obsidian", false, false, true);
    public static final Block COBBLESTONE = new Block("cobblestone", false, false, true);
    public static final Block GLASS = new Block("glass", false, false, true);
    public static final Block WATER = new Block("water", false, true, false);
    public static final Block LAVA = new Block("lava", false, true, false);
    public static final Block FIRE = new Block("fire", false, false, false);

    /** The block with that id, or null. */
    public static Block byId(Identifier id) {
        // An unknown id gives null here, unlike Minecraft's block registry, which gives air.
        for (Block block : Block.REGISTRY)
            if (block.toString().equals(id.toString())) return block;
        return null;
    }
}

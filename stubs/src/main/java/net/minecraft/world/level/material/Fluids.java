// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid FLOWING_WATER = new Fluid(Blocks.WATER, 1);
    public static final Fluid FLOWING_LAVA = new Fluid(Blocks.LAVA, 1);
}

// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side the game runs as; the start sets it. */
    public static Dist dist = Dist.CLIENT;
}

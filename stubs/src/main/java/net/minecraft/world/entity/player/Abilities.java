// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean mayfly;
    public boolean flying;
    public boolean instabuild;

    @Override
    public String toString() { return "mayfly=" + mayfly + " flying=" + flying + " instabuild=" + instabuild; }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

/** Nothing blocks sight in the flat stand-in world. */
public class Sensing {
    public boolean hasLineOfSight(Entity entity) { return true; }
}

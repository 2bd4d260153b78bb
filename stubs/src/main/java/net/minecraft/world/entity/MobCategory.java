// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}

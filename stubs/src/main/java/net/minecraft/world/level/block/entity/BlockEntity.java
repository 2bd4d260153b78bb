// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}

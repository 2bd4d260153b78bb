// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}

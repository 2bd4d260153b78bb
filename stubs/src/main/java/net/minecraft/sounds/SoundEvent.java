// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}

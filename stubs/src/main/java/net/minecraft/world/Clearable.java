// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world;

public interface Clearable {
    void clearContent();
}

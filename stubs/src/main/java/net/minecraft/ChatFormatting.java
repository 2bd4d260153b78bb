// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft;

public enum ChatFormatting {
    WHITE, YELLOW, GREEN, RED
}

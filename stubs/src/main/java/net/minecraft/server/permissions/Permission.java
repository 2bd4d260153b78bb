// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.permissions;

/** The right to do what needs the given command level. */
public record Permission(int level) {
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands;

/** What argument types may look up while commands are built. */
public class CommandBuildContext {
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.commands;

public class SetBlockCommand {
    public enum Mode { REPLACE, DESTROY }
}

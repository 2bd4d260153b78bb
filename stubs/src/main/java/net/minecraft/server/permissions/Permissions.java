// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.permissions;

public class Permissions {
    public static final Permission COMMANDS_GAMEMASTER = new Permission(2);
}

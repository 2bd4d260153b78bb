// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.permissions;

public interface PermissionSet {
    boolean hasPermission(Permission permission);
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.permissions;

public enum LevelBasedPermissionSet implements PermissionSet {
    ALL, MODERATOR, GAMEMASTER, ADMIN, OWNER;

    @Override
    public boolean hasPermission(Permission permission) { return ordinal() >= permission.level(); }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    private PermissionSet permissions = LevelBasedPermissionSet.ALL;

    public LocalPlayer(ClientLevel level, String name, ClientPacketListener connection) {
        super(level, name);
        this.connection = connection;
    }

    @Override
    public PermissionSet permissions() { return permissions; }

    public void setPermissions(PermissionSet permissions) { this.permissions = permissions; }
}

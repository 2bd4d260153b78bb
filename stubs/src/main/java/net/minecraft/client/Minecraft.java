// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public volatile LocalPlayer player;
    public volatile ClientLevel level;
    public final Options options = new Options();
    private volatile MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }

    public boolean hasSingleplayerServer() { return singleplayerServer != null; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /**
     * The game has no such setter; it fills this field on world load.
     */
    public void setSingleplayerServer(MinecraftServer server) { singleplayerServer = server; }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;

/** The client's side of the connection: a command typed in chat goes to the server. */
public class ClientPacketListener {
    private final Consumer<String> toServer;

    public ClientPacketListener(Consumer<String> toServer) { this.toServer = toServer; }

    public void sendCommand(String command) { toServer.accept(command); }
}

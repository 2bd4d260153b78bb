// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.players;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerList {
    /**
     * Keyed by name, while the game's op list keys by UUID.
     */
    private final Set<String> ops = ConcurrentHashMap.newKeySet();
    private volatile boolean allowCommandsForAllPlayers;

    public boolean isAllowCommandsForAllPlayers() { return allowCommandsForAllPlayers; }

    public void setAllowCommandsForAllPlayers(boolean allow) { allowCommandsForAllPlayers = allow; }

    public void op(NameAndId player) { ops.add(player.name()); }

    public boolean isOp(NameAndId player) { return ops.contains(player.name()); }
}

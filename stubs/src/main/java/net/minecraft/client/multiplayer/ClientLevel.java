// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the level: it sees the server level's blocks, as the network would send them. */
public class ClientLevel extends Level {
    public ClientLevel(Level serverLevel) {
        super(true, serverLevel.getChangedBlocks());
    }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.storage;

public class WorldData {
    private volatile boolean allowCommands;

    public boolean isAllowCommands() { return allowCommands; }

    public void setAllowCommands(boolean allowCommands) { this.allowCommands = allowCommands; }
}

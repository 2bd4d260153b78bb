// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void stop() {
    }
}

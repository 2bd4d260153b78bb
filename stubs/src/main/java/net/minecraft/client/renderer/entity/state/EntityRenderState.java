// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}

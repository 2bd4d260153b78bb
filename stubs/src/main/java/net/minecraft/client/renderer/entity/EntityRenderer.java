// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

/** Nothing is drawn: a renderer turns an entity into its render state. */
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /**
     * Empty here; the game's version fills shared fields such as the entity's position.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
    }

    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }
}

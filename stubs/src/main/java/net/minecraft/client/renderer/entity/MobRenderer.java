// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState> extends EntityRenderer<T, S> {
    /**
     * shadowRadius is ignored here; the game sizes shadows by it.
     */
    protected MobRenderer(EntityRendererProvider.Context context, float shadowRadius) {
        super(context);
    }

    public abstract Identifier getTextureLocation(S state);
}

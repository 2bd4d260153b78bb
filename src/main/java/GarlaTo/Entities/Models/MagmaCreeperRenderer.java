/*
 * Client renderer for the magma creeper that keeps the drawing of CreeperCustomExplodeRenderer and
 * supplies its own skin.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class MagmaCreeperRenderer extends CreeperCustomExplodeRenderer
{

	/**
	 * Resolved once at class load and shared by all instances of this renderer.
	 */
	protected static final Identifier MAGMA_CREEPER_TEXTURE = Identifier.tryBuild("garlato",
			"textures/entity/magma_creeper.png");

	
	public MagmaCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return MAGMA_CREEPER_TEXTURE;
    }

}

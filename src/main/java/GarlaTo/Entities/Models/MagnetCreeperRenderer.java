/*
 * Client renderer for the magnet creeper that keeps the drawing of CreeperCustomExplodeRenderer
 * and supplies its own fixed skin.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class MagnetCreeperRenderer extends CreeperCustomExplodeRenderer
{	
	/**
	 * Built once at class load under the "garlato" namespace and shared by all instances.
	 */
	protected static final Identifier MAGNET_CREEPER_TEXTURE = Identifier.tryBuild("garlato",
			"textures/entity/magnet_creeper.png");

	public MagnetCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return MAGNET_CREEPER_TEXTURE;
    }

}

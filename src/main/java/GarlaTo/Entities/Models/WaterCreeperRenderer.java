/*
 * Client renderer for the water creeper that keeps the drawing of CreeperCustomExplodeRenderer and
 * supplies its own skin.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class WaterCreeperRenderer extends CreeperCustomExplodeRenderer
{
	/**
	 * Built once at class load under the "garlato" namespace and shared by all instances.
	 */
	protected static final Identifier WATER_CREEPER_TEXTURE = Identifier.tryBuild("garlato",
			"textures/entity/water_creeper.png");
	
	public WaterCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return WATER_CREEPER_TEXTURE;
    }

}

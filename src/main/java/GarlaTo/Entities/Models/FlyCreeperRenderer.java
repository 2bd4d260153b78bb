/*
 * Client renderer for the fly creeper that keeps the drawing of CreeperCustomExplodeRenderer and
 * changes only the skin it supplies.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class FlyCreeperRenderer extends CreeperCustomExplodeRenderer
{	
	/**
	 * Built once at class load from the "garlato" namespace and a path under textures/entity.
	 */
	protected static final Identifier FLY_CREEPER_TEXTURE = Identifier.tryBuild("garlato", "textures/entity/fly_creeper.png");

	
	public FlyCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}
	
    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return FLY_CREEPER_TEXTURE;
    }

}

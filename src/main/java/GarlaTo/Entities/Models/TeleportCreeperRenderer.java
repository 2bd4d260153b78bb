/*
 * Client renderer for the teleport creeper that keeps the drawing of CreeperCustomExplodeRenderer
 * and swaps in its own fixed skin.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class TeleportCreeperRenderer extends CreeperCustomExplodeRenderer
{

	/**
	 * Resolved once at class load and shared by every instance of this renderer.
	 */
	protected static final Identifier TELEPORT_CREEPER_TEXTURE = Identifier.tryBuild("garlato",
			"textures/entity/teleport_creeper.png");
	
	public TeleportCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return TELEPORT_CREEPER_TEXTURE;
    }

}

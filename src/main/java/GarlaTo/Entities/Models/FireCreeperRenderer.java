/*
 * Client renderer for the fire creeper that keeps every drawing step of
 * CreeperCustomExplodeRenderer and only swaps the skin to one fixed texture.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

public class FireCreeperRenderer extends CreeperCustomExplodeRenderer
{
	/**
	 * Resolved once when the class loads, in the "garlato" namespace, and shared by every renderer
	 * instance.
	 */
	protected static final Identifier FIRE_CREEPER_TEXTURE = Identifier.tryBuild("garlato",
			"textures/entity/fire_creeper.png");
	
	public FireCreeperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn);
	}

    @Override
    public Identifier getTextureLocation(CreeperRenderState toDecay)
    {
        return FIRE_CREEPER_TEXTURE;
    }

}

/*
 * Client renderer shared by the custom creepers. Each frame, extractRenderState fills a
 * CreeperRenderState from createRenderState with the entity's interpolated swell and its powered
 * flag; the texture lookup then ignores the state and returns the constant path.
 */
package GarlaTo.Entities.Models.Base;

import GarlaTo.Entities.BaseCreeperCustomExplode;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;

/**
 * Renders the custom creepers with the creeper render state; the plain type uses the game's
 * creeper texture.
 */
public class CreeperCustomExplodeRenderer extends MobRenderer<BaseCreeperCustomExplode, CreeperRenderState>
{
	protected static final Identifier CREEPER_TEXTURE = Identifier.withDefaultNamespace("textures/entity/creeper/creeper.png");

	public CreeperCustomExplodeRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// 0.5F is the shadow radius handed to MobRenderer.
		super(renderManagerIn, 0.5F);
	}

	@Override
	public CreeperRenderState createRenderState()
	{
		return new CreeperRenderState();
	}

	@Override
	public void extractRenderState(BaseCreeperCustomExplode entity, CreeperRenderState state, float partialTicks)
	{
		super.extractRenderState(entity, state, partialTicks);
		// Passing partialTicks lets the swell grow smoothly between ticks instead of jumping once
		// per tick.
		state.swelling = entity.getCreeperFlashIntensity(partialTicks);
		state.isPowered = entity.isPowered();
	}

	@Override
	public Identifier getTextureLocation(CreeperRenderState state)
	{
		return CREEPER_TEXTURE;
	}
}

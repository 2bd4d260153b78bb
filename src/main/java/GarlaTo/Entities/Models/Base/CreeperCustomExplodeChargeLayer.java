/*
 * Render layer that draws an energy swirl over BaseCreeperCustomExplode entities, with the parent
 * EnergySwirlLayer doing the drawing from the texture, scaled offset and model returned here.
 */
package GarlaTo.Entities.Models.Base;

import GarlaTo.Entities.BaseCreeperCustomExplode;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;

public class CreeperCustomExplodeChargeLayer extends EnergySwirlLayer<BaseCreeperCustomExplode, CreeperModel<BaseCreeperCustomExplode>> {
    /**
     * A path with no namespace resolves to the vanilla creeper armor texture.
     */
    private static final ResourceLocation LIGHTNING_TEXTURE = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
    private final CreeperModel<BaseCreeperCustomExplode> model;

    public CreeperCustomExplodeChargeLayer(RenderLayerParent<BaseCreeperCustomExplode, CreeperModel<BaseCreeperCustomExplode>> entity, EntityModelSet modelSet) {
        super(entity);
        // Builds its own model from the model set instead of reusing the parent's.
        this.model = new CreeperModel<>(modelSet.m_171103_(ModelLayers.f_171129_));
    }

    protected float m_7631_(float offset) {
        // An offset of 50 yields 0.5.
        return offset * 0.01F;
    }

    protected ResourceLocation m_7029_() {
        return LIGHTNING_TEXTURE;
    }

    /**
     * Returns the model built in the constructor.
     */
    protected EntityModel<BaseCreeperCustomExplode> m_7193_() {
        return this.model;
    }
}

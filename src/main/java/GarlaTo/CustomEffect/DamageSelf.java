package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class DamageSelf extends BaseEffect {

    public static DamageSelf instance = new DamageSelf(MobEffectCategory.HARMFUL, 0xFFFF55);

    public DamageSelf(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier) {
        super.onPerformEffect(entity, amplifier);
        if(!entity.m_9236_().f_46443_){
            // Strength rises linearly with the amplifier: amplifier 0 gives 2.0 and amplifier 2
            // gives 6.0.
            float explodeStrength = 2.0F * (float)(amplifier + 1);
            // The entity is passed as the explosion's source, and ExplosionInteraction.NONE leaves
            // blocks intact.
            entity.m_9236_().m_254849_(entity, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), explodeStrength, Level.ExplosionInteraction.NONE);
        }
    }

    public boolean m_8093_() {
        return true;
    }
}

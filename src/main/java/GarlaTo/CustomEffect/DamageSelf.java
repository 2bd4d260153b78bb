/*
 * Harmful effect that, when performed on an entity, sets off an explosion at that entity's
 * position on the server; its strength grows with the amplifier.
 */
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
        // The explosion happens only on the server, so the client does not create one.
        if(!entity.level().isClientSide()){
            // Amplifier 0 gives 2.0 and amplifier 2 gives 6.0.
            float explodeStrength = 2.0F * (amplifier + 1);
            // NONE interaction leaves blocks intact, and the entity is passed as the explosion's
            // source.
            entity.level().explode(entity, entity.getX(), entity.getY(), entity.getZ(), explodeStrength, Level.ExplosionInteraction.NONE);
        }
    }

    @Override
    public boolean isInstantenous() {
        return true;
    }
}

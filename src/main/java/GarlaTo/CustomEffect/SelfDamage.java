/*
 * Instant harmful effect that, on the server only, sets off an explosion at the affected entity's
 * position; its power grows with the amplifier, and the NONE interaction leaves blocks intact.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SelfDamage extends BaseEffect {

    public static SelfDamage instance = new SelfDamage(MobEffectCategory.HARMFUL, 0xffff55);

    public SelfDamage(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public boolean isInstantenous() {
        return true;
    }

    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier) {
        super.onPerformEffect(entity, amplifier);

        Level lvl = entity.level();
        if (lvl.isClientSide()) { return; }

        // Amplifier 0 gives strength 2, amplifier 1 gives 4, amplifier 2 gives 6.
        float strength = 2 * (amplifier + 1);
        entity.level().explode(entity, entity.getX(), entity.getY(), entity.getZ(), strength, Level.ExplosionInteraction.NONE);
    }
}

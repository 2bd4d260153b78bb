/*
 * Beneficial effect that, each time it is performed, caps how fast the entity may fall and leaves
 * horizontal motion untouched.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class SlowFall extends BaseEffect {

    public static SlowFall instance = new SlowFall(MobEffectCategory.BENEFICIAL, 0xffffff);

    public SlowFall(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier) {
        super.onPerformEffect(entity, amplifier);

        Vec3 motion = entity.getDeltaMovement();

        // Higher amplifiers give a gentler cap: amplifier 0 allows -0.5 per tick, amplifier 1 only
        // -0.25.
        double maxMotionY = -0.5 / (amplifier + 1);
        // Rising motion, or falling slower than the cap, is kept as it is.
        if (motion.y < maxMotionY) {
            entity.setDeltaMovement(new Vec3(motion.x, maxMotionY, motion.z));
        }
    }
}

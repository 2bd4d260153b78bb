/*
 * Harmful effect whose per-tick work adds nothing to the base effect; its slowing happens only
 * when debuffJump is called, which lowers the entity's vertical speed by an amplifier-scaled
 * amount and logs the old and new values.
 */
package GarlaTo.CustomEffect;

import GarlaTo.GarlaToMod;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class Weight extends BaseEffect {

    public static Weight instance = new Weight(MobEffectCategory.HARMFUL, 0xaa00aa);

    public Weight(MobEffectCategory typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier) {
        super.onPerformEffect(entity, amplifier);
    }

    public void debuffJump(LivingEntity entity, int amplifier) {
        Vec3 motion = entity.getDeltaMovement();

        // Amplifier 0 subtracts 0.075 and amplifier 2 subtracts 0.225, so a vertical speed of 0.42
        // at amplifier 0 becomes 0.345.
        double motionY = motion.y - (0.075 * (amplifier + 1));

        String text = String.format("GarlaTo: debuffJump old %f, new %f, amp %d", motion.y, motionY, amplifier);
        GarlaToMod.logger.info(text);

        // Vertical speed is never left negative, so an entity that is already falling is also set
        // to 0.
        if (motionY < 0) {
            motionY = 0;
        }

        entity.setDeltaMovement(new Vec3(motion.x, motionY, motion.z));
    }
}

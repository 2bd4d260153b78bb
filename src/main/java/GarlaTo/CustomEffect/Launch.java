/*
 * Each tick, on both sides, replaces the entity's vertical velocity with amplifier + 1, so level 0
 * gives 1.0 and level 1 gives 2.0, keeps horizontal motion, then calls
 * BlockUtility.ClearUpMovingWay on the entity.
 */
package GarlaTo.CustomEffect;

import GarlaTo.BlockUtility;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class Launch extends BaseEffect
{
    public static Launch instance = new Launch(MobEffectCategory.HARMFUL, 0xFFAA00);
    
    public Launch(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        Vec3 motion = entity.getDeltaMovement();
        entity.setDeltaMovement(new Vec3(motion.x, amplifier + 1, motion.z));
        
        BlockUtility.ClearUpMovingWay(entity);
    }
}

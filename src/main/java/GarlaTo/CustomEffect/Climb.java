/*
 * Lets an entity climb any wall it is pressing against: while horizontally collided, forward input
 * lifts it, sneaking holds it still vertically, and fall distance is cleared.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class Climb extends BaseEffect
{
    public static Climb instance = new Climb(MobEffectCategory.BENEFICIAL, 0xFF55FF);
    
    public Climb(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        if (entity.horizontalCollision)
        {
            Vec3 motion = entity.getDeltaMovement();
            double motionY = motion.y;
            // Climb speed grows with amplifier: level 0 gives 0.2, level 1 gives 0.4; an upward
            // motion already faster than this is left alone.
            double speed = 0.2 * (amplifier + 1);
            if (!entity.isShiftKeyDown())
            {
                if (entity.zza > 0)
                {
                    if (motion.y < speed)
                        motionY = speed;
                }
            }
            else
                motionY = 0;
            
            entity.setDeltaMovement(motion.x, motionY, motion.z);
            entity.fallDistance = 0F;
        }
        
    }
}

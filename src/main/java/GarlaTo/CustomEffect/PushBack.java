package GarlaTo.CustomEffect;

import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Pushes the entity along its facing direction every tick while keeping its vertical speed.
 */
public class PushBack extends BaseEffect
{
    public static PushBack instance = new PushBack(MobEffectCategory.NEUTRAL, 0xFFAA00);
    
    public PushBack(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    public static void updateSpeed(LivingEntity entity, int amplifier, Consumer<String> logOnFixSpeedError)
    {
        Vec3 currentMovement = entity.getDeltaMovement();
        // A positive amplifier moves the entity backwards. Amplifier 2 gives -0.2 times the
        // forward vector.
        double speed = -amplifier * 0.1;
        Vec3 forward = entity.getForward();
        
        // Calculate and set the target movement based on the forward vector
        try
        {
            if (entity.isSprinting())
            {
                // Compensate sprint speed in the direction given by the amplifier sign
                final double sprintSpeed = 0.281;
                // Adds extra speed against sprinting, in the direction of the push. An amplifier
                // of 0 pushes neither way and adds nothing.
                if (amplifier > 0)
                    speed -= sprintSpeed;
                else if (amplifier < 0)
                    speed += sprintSpeed;
                
            }
        }
        catch (Exception e)
        {
            if (logOnFixSpeedError != null)
                logOnFixSpeedError.accept("PushBack->onPerformEffect error " + e.getMessage());
        }
        
        // Replaces horizontal motion completely rather than adding to it.
        entity.setDeltaMovement(speed * forward.x, currentMovement.y, speed * forward.z);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        updateSpeed(entity, amplifier, this::logOnce);
        
    }
    
    
}

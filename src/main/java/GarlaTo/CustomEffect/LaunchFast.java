/*
 * Lifts an entity for a short window after the effect first ticks on it, setting vertical velocity
 * to amplifier times 0.1 and keeping horizontal motion.
 */
package GarlaTo.CustomEffect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class LaunchFast extends BaseEffect
{
    public static LaunchFast instance = new LaunchFast(MobEffectCategory.NEUTRAL, 0xFFAA00);
    
    public LaunchFast(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    Map<Integer, Integer> ticksMap = new HashMap<>();
    
    int activationTimeSkipAfter = 5;
    
    @Override
    public void workFirstPerform(LivingEntity entity, int amplifier)
    {
        super.workFirstPerform(entity, amplifier);
        
        // The window includes both ends: a first tick at tickCount 100 stores 105, so ticks 100
        // through 105 apply the lift.
        int tick = entity.tickCount + activationTimeSkipAfter;
        ticksMap.put(entity.getId(), tick);
    }
    
    @Override
    public void effectWorkAtEnd(LivingEntity entity)
    {
        super.effectWorkAtEnd(entity);
        
        ticksMap.remove(entity.getId());
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity ,amplifier);
        
        // An entity without an entry gets Integer.MAX_VALUE and is lifted every tick;
        // effectWorkAtEnd removes the entry.
        Integer endTick = ticksMap.getOrDefault(entity.getId(), Integer.MAX_VALUE);
        if (entity.tickCount <= endTick)
        {
            Vec3 motion = entity.getDeltaMovement();
            entity.setDeltaMovement(motion.x, amplifier * 0.1, motion.z);
        }
    }
}

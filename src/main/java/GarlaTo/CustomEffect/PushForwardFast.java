/*
 * Drives an entity forward along its facing direction for a short window after the effect first
 * ticks on it, by passing the negated amplifier to PushBack.updateSpeed.
 */
package GarlaTo.CustomEffect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class PushForwardFast extends BaseEffect
{
    public static PushForwardFast instance = new PushForwardFast(MobEffectCategory.NEUTRAL, 0xFFAA00);
    
    public PushForwardFast(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    Map<Integer, Integer> ticksMap = new HashMap<>();
    
    int activationTimeSkipAfter = 5;
    
    @Override
    public void workFirstPerform(LivingEntity entity, int amplifier)
    {
        super.workFirstPerform(entity, amplifier);
        
        // Entries are removed by effectWorkAtEnd; an entity without one gets Integer.MAX_VALUE
        // below and is pushed every tick.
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
        super.onPerformEffect(entity, amplifier);
        
        Integer endTick = ticksMap.getOrDefault(entity.getId(), Integer.MAX_VALUE);
        // Amplifier 2 gives +0.2 along the forward vector, +0.481 while sprinting; amplifier 0
        // zeroes horizontal motion.
        if (entity.tickCount <= endTick)
            PushBack.updateSpeed(entity, -amplifier, this::logOnce);
    }
}

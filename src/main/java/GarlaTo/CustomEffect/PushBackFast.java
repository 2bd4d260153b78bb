/*
 * Drives an entity backward along its facing direction for a short window after the effect first
 * ticks on it, reusing PushBack.updateSpeed with the amplifier unchanged.
 */
package GarlaTo.CustomEffect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class PushBackFast extends BaseEffect
{
    public static PushBackFast instance = new PushBackFast(MobEffectCategory.NEUTRAL, 0xFFAA00);
    
    public PushBackFast(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    Map<Integer, Integer> ticksMap = new HashMap<>();
    
    int activationTimeSkipAfter = 5;
    
    @Override
    public void workFirstPerform(LivingEntity entity, int amplifier)
    {
        super.workFirstPerform(entity, amplifier);
        
        // The window includes both ends, so the push applies on six ticks, the first one included.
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
        
        Integer endTick = ticksMap.getOrDefault(entity.getId(), Integer.MAX_VALUE);
        // Amplifier 2 sets horizontal speed to -0.2 along the forward vector, or -0.481 while
        // sprinting; vertical motion is kept.
        if (entity.tickCount <= endTick)
            PushBack.updateSpeed(entity, amplifier, this::logOnce);
    }
}

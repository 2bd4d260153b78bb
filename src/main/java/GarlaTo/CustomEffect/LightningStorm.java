/*
 * Strikes the entity with lightning again and again at random gaps while the effect lasts, only on
 * the server. The first strike is scheduled on the first tick rather than fired at once, and each
 * strike schedules the next.
 */
package GarlaTo.CustomEffect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LightningStorm extends BaseEffect
{
    public static LightningStorm instance = new LightningStorm(MobEffectCategory.HARMFUL, 0xFFAA00);
    
    public LightningStorm(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    Map<Integer, Integer> ticksMap = new HashMap<>();
    
    private int getNextTick(LivingEntity entity, int amplifier)
    {
        // Gap is 60 plus 0 to 100 inclusive plus 20 per level: level 0 waits 60 to 160 ticks,
        // level 2 waits 100 to 200.
        return entity.tickCount + 60 + entity.level().getRandom().nextInt(100 + 1) + amplifier * 20;
    }
    
    @Override
    public void workFirstPerform(LivingEntity entity, int amplifier)
    {
        super.workFirstPerform(entity, amplifier);
        
        ticksMap.put(entity.getId(), getNextTick(entity, amplifier));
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
        
        if (!entity.level().isClientSide())
        {
            // No entry gives Integer.MAX_VALUE, so an untracked entity is never struck.
            Integer nextStrikeTick = ticksMap.getOrDefault(entity.getId(), Integer.MAX_VALUE);
            if (entity.tickCount >= nextStrikeTick)
            {
                Lightning.CreateLightningBoltOnServer(entity);
                ticksMap.put(entity.getId(), getNextTick(entity, amplifier));
            }
        }
    }
}

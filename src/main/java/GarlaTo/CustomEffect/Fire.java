/*
 * Sets the entity on fire, on both client and server, for a time that grows with amplifier.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Fire extends BaseEffect
{
    public static Fire instance = new Fire(MobEffectCategory.HARMFUL, 0xFF5555);
    
    public Fire(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        // Seconds, turned into ticks at 20 per second: level 0 burns 200 ticks, level 1 burns 400.
        int duration = (amplifier + 1) * 10;
        entity.igniteForTicks(duration * 20);
    }
    
    @Override
    public boolean isInstantenous()
    {
        return true;
    }
}

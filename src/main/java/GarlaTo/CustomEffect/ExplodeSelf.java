/*
 * Explodes at the entity's own position on the server, naming the entity as the source and using
 * TNT block interaction; the client side does nothing.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExplodeSelf extends BaseEffect
{
    public static ExplodeSelf instance = new ExplodeSelf(MobEffectCategory.HARMFUL, 0xFFFF55);
    
    public ExplodeSelf(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        if (!entity.level().isClientSide())
        {
            
            // Level 0 gives strength 2 and level 1 gives 4, growing by 2 per level.
            float strength = 2 * (amplifier + 1);
            entity.level().explode(entity, entity.getX(), entity.getY(), entity.getZ(), strength, Level.ExplosionInteraction.TNT);
            
        }
        
    }
    
    @Override
    public boolean isInstantenous()
    {
        return true;
    }
    
}

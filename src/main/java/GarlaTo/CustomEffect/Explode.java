/*
 * Sets off one explosion at the entity on the server, with the entity as its source and TNT block
 * interaction; the client side does nothing.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Explode extends BaseEffect
{
    public static Explode instance = new Explode(MobEffectCategory.HARMFUL, 0xFFFF55);
    
    public Explode(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        if (!entity.level().isClientSide())
        {
            // Strength is twice amplifier + 1: level 0 gives 2, level 1 gives 4.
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

/*
 * Lets a player fly while the effect lasts: each tick sets mayfly and clears fall distance, and
 * the end pass in BaseEffect revokes flight once the effect is gone. Players with instabuild keep
 * their own flight settings in both directions.
 */
package GarlaTo.CustomEffect;

import GarlaTo.GarlaToMod;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;

public class Flight extends BaseEffect
{
    public static Flight instance = new Flight(MobEffectCategory.BENEFICIAL, 0x55FFFF);
    
    public Flight(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        enableFly(entity);
    }
    
    public void enableFly(LivingEntity entity)
    {
        // Cleared every tick for any living entity, so landing after flight counts only the
        // distance since the effect stopped.
        entity.fallDistance = 0F;
        if (entity instanceof Player)
        {
            Player player = (Player) entity;
            Abilities abilities = player.getAbilities();
            if (!abilities.instabuild)
                abilities.mayfly = true;
        }
    }
    
    public void disableFly(LivingEntity entity)
    {
        if (entity instanceof Player)
        {
            Player player = (Player) entity;
            Abilities abilities = player.getAbilities();
            if (!abilities.instabuild)
            {
                // Turns off flying as well, so a player in the air when the effect ends starts to
                // fall.
                abilities.mayfly = false;
                abilities.flying = false;
                GarlaToMod.logger.info("GarlaToMod: allowFlying false");
            }
        }
    }
    
    @Override
    public void effectWorkAtEnd(LivingEntity entity)
    {
        super.effectWorkAtEnd(entity);
        disableFly(entity);
    }
    
}

/*
 * Slowly mends the entity's worn equipment: every 60 ticks, where isEffectiveAi holds, each
 * damaged item that canGrindstoneRepair accepts loses amplifier + 1 damage.
 */
package GarlaTo.CustomEffect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Repair extends BaseEffect
{
    public static Repair instance = new Repair(MobEffectCategory.BENEFICIAL, 0x00AA00);
    
    public Repair(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        if (entity.isEffectiveAi() && entity.tickCount % 60 == 0)
        {
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                ItemStack stack = entity.getItemBySlot(slot);
                // Damage drops by amplifier + 1 and stops at 0: an item at 1 damage with level 2
                // ends at 0, not -2.
                if (!stack.isEmpty()
                    && stack.getItem().canGrindstoneRepair(stack))
                    if (stack.isDamaged())
                        stack.setDamageValue(Math.max(stack.getDamageValue() - (amplifier + 1), 0));
                
            }
        }
    }
}

/*
 * Scrambles a player's inventory once, on the server, when the effect first ticks on them. A
 * random non-equipment slot trades places with the offhand item, then five times amplifier swaps
 * are scheduled in batches of five, each pairing a first-half slot, taken in order, with a random
 * second-half slot. isStartedEffects blocks a rerun until effectWorkAtEnd clears the player's flag
 * after the effect is gone.
 */
package GarlaTo.CustomEffect;

import GarlaTo.ScheduleManager;

import java.util.HashMap;

import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Disorganization extends BaseEffect
{
    public Disorganization(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    public static Disorganization instance = new Disorganization(MobEffectCategory.HARMFUL, 0x5555FF);
    
    private HashMap<Integer, Boolean> isStartedEffects = new HashMap<>();
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        Level level = entity.level();
        
        if (!level.isClientSide())
        {
            if (entity instanceof Player)
            {
                Player player = (Player) entity;
                
                int id = entity.getId();
                // A missing key and a false value both let the shuffle run.
                if (isStartedEffects.containsKey(id) && isStartedEffects.get(id))
                    return;
                
                isStartedEffects.put(id, true);
                ShuffleInventory(player, level, amplifier);
            }
        }
    }
    
    private void ShuffleInventory(Player player, Level level, int amplifier)
    {
        RandomSource rand = level.getRandom();
        NonNullList<ItemStack> items = player.getInventory().getNonEquipmentItems();
        
        int slot = rand.nextInt(items.size());
        
        ItemStack swapStack = items.get(slot);
        items.set(slot, player.getOffhandItem());
        player.setItemSlot(EquipmentSlot.OFFHAND, swapStack);
        
        player.getInventory().setChanged();
        
        
        int shufflePerTick = 5;
        // The outer loop adds exactly five per pass, so amplifier 2 gives 10 swaps over two
        // batches and amplifier 0 schedules none, leaving only the offhand swap.
        int shuffleMaxCount = shufflePerTick * amplifier;
        int currentSwapCount = 0;
        int ticks = 0;
        while (currentSwapCount < shuffleMaxCount)
        {
            int halfSize = items.size() / 2;
            for (int step = 0; step < 5; step++)
            {
                // Slots cycle through the first half: for a list of 36 items halfSize is 18, so
                // swaps 0 to 9 use slots 0 to 9.
                int firstHalfSlot = currentSwapCount % halfSize;
                currentSwapCount++;
                ScheduleManager.getInstance().addTask(() ->
                {
                    // Runs later, so the partner slot is drawn at run time and both indices are
                    // checked against the list's size then.
                    int j = rand.nextInt(halfSize);
                    int len = items.size();
                    if (firstHalfSlot < items.size()
                        && halfSize + j < len)
                    {
                        ItemStack itemStack = items.get(firstHalfSlot);
                        items.set(firstHalfSlot, items.get(halfSize + j));
                        items.set(halfSize + j, itemStack);
                        player.getInventory().setChanged();
                    }
                }, ticks);
            }
            // Each batch of five gets the next ticks value passed to the scheduler.
            ticks++;
        }
    }
    
    @Override
    public void effectWorkAtEnd(LivingEntity entity)
    {
        isStartedEffects.put(entity.getId(), false);
    }
    
    @Override
    public boolean isInstantenous()
    {
        return true;
    }
}

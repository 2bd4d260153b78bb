/*
 * When a living entity jumps, applies the Weight effect's jump debuff to players who carry that
 * effect, passing the effect's amplifier.
 */
package GarlaTo.EventsLogic;

import GarlaTo.GarlaToMod;
import GarlaTo.CustomEffect.Weight;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

public final class EventHandlerCommon
{
	public static void onEntityJump(LivingEvent.LivingJumpEvent event)
	{
		LivingEntity entity = event.getEntity();
		Level world = entity.level();
		// Only the client-side copy of the jump goes on; on the server this returns at once, so
		// debuffJump runs only in the client world.
		if (!world.isClientSide())
		{
			return;
		}
		// Exceptions from the effect code are logged instead of thrown, so the jump event itself
		// still completes.
		try
		{
			if (entity instanceof Player && entity.hasEffect(Weight.instance.GetHolder()))
			{
				GarlaToMod.logger.info("GarlaTo: jump debuff triggered");
				MobEffectInstance inst = entity.getEffect(Weight.instance.GetHolder());
				// A null instance falls back to amplifier 0, the lowest level.
				int amp = inst == null ? 0 : inst.getAmplifier();
				Weight.instance.debuffJump(entity, amp);
			}
		}
		catch (Exception ex)
		{
			GarlaToMod.logger.error("GarlaTo onEntityJump error: ", ex);
		}
	}
}

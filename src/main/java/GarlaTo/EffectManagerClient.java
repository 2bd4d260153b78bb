/*
 * Runs each registered effect's client-side work once per client tick for the local player.
 * Effects the player currently has get applyEffectTickClient with their amplifier, and every
 * effect in the list then gets processWorkAtEnd, whether active or not. Nothing runs while no
 * local player exists.
 */
package GarlaTo;

import GarlaTo.CustomEffect.BaseEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public class EffectManagerClient {
	/**
	 * Shared by all three catch blocks and only ever decremented, so once ten errors have been
	 * logged, any later ones are swallowed without a trace.
	 */
	private static int logLimit = 10;
	
	public static void onTickWorkClient(TickEvent.ClientTickEvent.Post event)
	{
		try
		{
			LocalPlayer player = Minecraft.getInstance().player;
			if (player == null)
			{
				return;
			}
			Level lvl = player.level();
			for (BaseEffect effect : EffectManagerCommon.effectsList)
			{
				if (effect != null)
				{
					// Separate try blocks per effect keep one failing effect from stopping the
					// others, and let processWorkAtEnd run even when the apply step throws.
					try
					{
						Holder<MobEffect> holder = effect.GetHolder();
						if (player.hasEffect(holder))
						{
							effect.applyEffectTickClient(lvl, player, player.getEffect(holder).getAmplifier());
						}
					}
					catch (Exception e)
					{
						if(logLimit > 0)
						{
							logLimit--;
							GarlaToMod.logger.error("GarlaToMod onTickWorkClient onPerformEffectLocal:", e);
						}
					}

					try
					{
						effect.processWorkAtEnd();
					} catch (Exception e) {
						if (logLimit > 0) {
							logLimit--;
							GarlaToMod.logger.error("GarlaToMod onTickWorkClient:", e);
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			if(logLimit > 0)
			{
				logLimit--;
				GarlaToMod.logger.error("GarlaToMod onTickWorkClient:", e);
			}
		}
	}
}

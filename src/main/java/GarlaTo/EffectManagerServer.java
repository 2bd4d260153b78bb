/*
 * Calls processWorkAtEnd on every registered effect once per server tick, catching and logging
 * each failure so that one effect cannot stop the rest.
 */
package GarlaTo;

import GarlaTo.CustomEffect.BaseEffect;

import net.minecraftforge.event.TickEvent;

public class EffectManagerServer {
	/**
	 * Keeps its own error budget, separate from the client's: ten logged errors, then silence.
	 */
	private static int logLimit = 10;
	
	public static void onTickWorkServer(TickEvent.ServerTickEvent.Post event)
	{
		try
		{
			for (BaseEffect effect : EffectManagerCommon.effectsList)
			{
				if (effect != null)
				{
					try
					{
						effect.processWorkAtEnd();
					}
					catch (Exception e)
					{
						if(logLimit > 0)
						{
							logLimit--;
							GarlaToMod.logger.error("GarlaToMod onTickWorkServer:", e);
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
				GarlaToMod.logger.error("GarlaToMod onTickWorkServer:", e);
			}
		}
	}
}

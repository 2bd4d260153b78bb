/*
 * Passes each client end-of-tick event unchanged to EffectManagerClient.onTickWorkClient.
 */
package GarlaTo.EventsLogic;

import GarlaTo.EffectManagerClient;

import net.minecraftforge.event.TickEvent;

public final class EventHandlerClient
{
	public static void onClientTick (TickEvent.ClientTickEvent.Post event)
	{
		EffectManagerClient.onTickWorkClient(event);
	}
}

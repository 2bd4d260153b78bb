/*
 * On each server end-of-tick event, runs EffectManagerServer's tick work first, then advances the
 * ScheduleManager singleton, always in that order.
 */
package GarlaTo.EventsLogic;

import GarlaTo.EffectManagerServer;
import GarlaTo.ScheduleManager;

import net.minecraftforge.event.TickEvent;

public final class EventHandlerServer
{
	public static void onServerTick (TickEvent.ServerTickEvent.Post event)
	{
		EffectManagerServer.onTickWorkServer(event);
		ScheduleManager.getInstance().onTickWork();
	}
}

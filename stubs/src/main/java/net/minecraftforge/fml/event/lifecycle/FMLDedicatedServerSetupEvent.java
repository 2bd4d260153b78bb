// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class FMLDedicatedServerSetupEvent {
    public static EventBus<FMLDedicatedServerSetupEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, FMLDedicatedServerSetupEvent.class); }
}

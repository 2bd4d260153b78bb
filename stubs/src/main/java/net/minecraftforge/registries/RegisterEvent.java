// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Fired on the mod bus once for each registry while the registries are filled. */
public record RegisterEvent(ForgeRegistry<?> registry) {
    public static EventBus<RegisterEvent> getBus(BusGroup modBusGroup) { return EventBus.create(modBusGroup, RegisterEvent.class); }
}

// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.eventbus.api.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A group of event buses, one per event class. */
public final class BusGroup {
    public static final BusGroup DEFAULT = new BusGroup();
    final Map<Class<?>, EventBus<?>> buses = new ConcurrentHashMap<>();

    public static BusGroup create(String name) { return new BusGroup(); }
}

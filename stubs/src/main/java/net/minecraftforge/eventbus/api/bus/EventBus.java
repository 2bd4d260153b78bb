// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public static <T> EventBus<T> create(Class<T> eventClass) { return create(BusGroup.DEFAULT, eventClass); }

    @SuppressWarnings("unchecked")
    public static <T> EventBus<T> create(BusGroup group, Class<T> eventClass) {
        return (EventBus<T>) group.buses.computeIfAbsent(eventClass, c -> new EventBus<T>());
    }

    public void addListener(Consumer<T> listener) { listeners.add(listener); }

    /** Hands the event to each listener in the order they were added. */
    public boolean post(T event) {
        for (Consumer<T> listener : listeners) listener.accept(event);
        // Always false here, since nothing can cancel an event, unlike Forge.
        return false;
    }
}

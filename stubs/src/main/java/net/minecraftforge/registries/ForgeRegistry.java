// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

/** Entries by id, each with one holder. */
public class ForgeRegistry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new LinkedHashMap<>();
    private final Map<T, Holder<T>> holders = new LinkedHashMap<>();

    public void register(Identifier id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, value);
        byValue.put(value, id);
        holders.put(value, Holder.direct(value));
    }

    public T getValue(Identifier id) { return byId.get(id); }

    public Identifier getKey(T value) { return byValue.get(value); }

    public Optional<Holder<T>> getHolder(Identifier id) { return Optional.ofNullable(byId.get(id)).map(holders::get); }

    public Map<Identifier, T> entries() { return byId; }
}

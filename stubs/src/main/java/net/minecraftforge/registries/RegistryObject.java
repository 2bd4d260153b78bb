// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.registries;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class RegistryObject<T> {
    private final Identifier id;
    private final ForgeRegistry<? super T> registry;
    private T value;

    RegistryObject(Identifier id, ForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    void bind(T value) { this.value = value; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    @SuppressWarnings("unchecked")
    public Optional<Holder<T>> getHolder() {
        return value == null ? Optional.empty() : registry.getHolder(id).map(h -> (Holder<T>) h);
    }

    public Identifier getId() { return id; }
}

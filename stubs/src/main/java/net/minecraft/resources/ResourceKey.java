// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.resources;

/**
 * Unlike the game, keys are not interned, so equal ids give unequal keys.
 */
public final class ResourceKey<T> {
    private final Identifier registry;
    private final Identifier identifier;

    private ResourceKey(Identifier registry, Identifier identifier) {
        this.registry = registry;
        this.identifier = identifier;
    }

    public static <T> ResourceKey<T> create(ResourceKey<?> registryKey, Identifier identifier) {
        return new ResourceKey<>(registryKey.identifier, identifier);
    }

    public static <T> ResourceKey<T> createRegistryKey(Identifier identifier) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), identifier);
    }

    public Identifier identifier() { return identifier; }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}

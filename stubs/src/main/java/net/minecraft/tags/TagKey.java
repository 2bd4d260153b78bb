// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.tags;

import java.util.Set;

/** A named set of registry entries. */
public final class TagKey<T> {
    private final Set<T> members;

    private TagKey(Set<T> members) { this.members = members; }

    @SafeVarargs
    public static <T> TagKey<T> of(T... members) { return new TagKey<>(Set.of(members)); }

    public boolean contains(T value) { return members.contains(value); }
}

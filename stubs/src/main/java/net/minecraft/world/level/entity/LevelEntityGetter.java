// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.List;

public class LevelEntityGetter<T> {
    private final List<T> entities;

    public LevelEntityGetter(List<T> entities) { this.entities = entities; }

    public Iterable<T> getAll() { return new ArrayList<>(entities); }
}

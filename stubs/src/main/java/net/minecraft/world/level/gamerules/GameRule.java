// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.gamerules;

public final class GameRule<T> {
    private final String id;
    private final T defaultValue;

    GameRule(String id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() { return defaultValue; }

    @Override
    public String toString() { return id; }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Writes an entity's save data into a compound tag. */
public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) { this.tag = tag; }

    public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }
    public void putByte(String key, byte value) { tag.putByte(key, value); }
    public void putShort(String key, short value) { tag.putShort(key, value); }
    public void putFloat(String key, float value) { tag.putFloat(key, value); }
}

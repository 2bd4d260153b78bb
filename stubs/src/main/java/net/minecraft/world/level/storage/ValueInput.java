// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

/** Reads an entity's save data from a compound tag. */
public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) { this.tag = tag; }

    public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }
    public byte getByteOr(String key, byte fallback) { return tag.getByteOr(key, fallback); }
    public short getShortOr(String key, short fallback) { return tag.getShortOr(key, fallback); }
    public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }
}

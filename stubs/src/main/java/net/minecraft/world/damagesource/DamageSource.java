// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity entity;

    public DamageSource(DamageType type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }

    public DamageType type() { return type; }

    public boolean is(TagKey<DamageType> tag) { return tag.contains(type); }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final Identifier id;

    private EntityType(EntityFactory<T> factory, MobCategory category, Identifier id) {
        this.factory = factory;
        this.category = category;
        this.id = id;
    }

    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

    public MobCategory getCategory() { return category; }

    /** Makes the entity that the tag's "id" names and loads the tag into it; null when no type has that id. */
    public static Entity loadEntityRecursive(CompoundTag tag, Level level, EntitySpawnReason reason, Function<Entity, Entity> onLoaded) {
        // Passengers in the tag are not loaded, unlike the game, which reads and mounts them
        // recursively.
        Identifier id = Identifier.tryParse(tag.getStringOr("id", ""));
        EntityType<?> type = id == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) return null;
        Entity entity = type.create(level, reason);
        entity.load(tag);
        return onLoaded.apply(entity);
    }

    @Override
    public String toString() { return id.toString(); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, category, key.identifier()); }
    }
}

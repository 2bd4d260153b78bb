// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's own entity types; its mobs are plain stand-ins (hostile ones are monsters). */
public class EntityTypes {
    private static final List<String> MONSTERS = List.of("zombie", "husk", "skeleton", "stray", "wither_skeleton", "creeper", "spider",
            "slime", "silverfish", "witch", "blaze", "ghast", "drowned", "evoker", "pillager", "ravager", "vindicator", "warden", "wither", "ender_dragon");
    private static final List<String> ANIMALS = List.of("pig", "cow", "sheep", "chicken", "rabbit", "fox", "bat", "bee", "wolf", "parrot",
            "horse", "donkey", "mule", "llama", "skeleton_horse", "mooshroom", "iron_golem", "oak_boat", "spruce_boat", "birch_boat",
            "jungle_boat", "acacia_boat", "dark_oak_boat", "mangrove_boat");

    public static final EntityType<Player> PLAYER = build("player", null, MobCategory.MISC);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = build("lightning_bolt", LightningBolt::new, MobCategory.MISC);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = build("area_effect_cloud", null, MobCategory.MISC);
    public static final EntityType<Cat> CAT = build("cat", Cat::new, MobCategory.CREATURE);
    public static final EntityType<Ocelot> OCELOT = build("ocelot", Ocelot::new, MobCategory.CREATURE);
    public static final EntityType<Goat> GOAT = build("goat", Goat::new, MobCategory.CREATURE);

    private static <T extends Entity> EntityType<T> build(String name, EntityType.EntityFactory<T> factory, MobCategory category) {
        return EntityType.Builder.of(factory, category).build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)));
    }

    private static void register(EntityType<?> type, boolean living) {
        ForgeRegistries.ENTITY_TYPES.register(Identifier.tryParse(type.toString()), type);
        // Every living type here gets the same default monster attributes (20 max health, attack
        // damage). In the game, each mob type has its own set.
        if (living) DefaultAttributes.put(type, Monster.createMonsterAttributes().build());
    }

    /** Puts the game's entity types in the registry, with attributes for the living ones. */
    public static void bootstrap() {
        DefaultAttributes.put(PLAYER, Player.createAttributes().build());
        register(LIGHTNING_BOLT, false);
        register(CAT, true);
        register(OCELOT, true);
        register(GOAT, true);
        for (String name : MONSTERS) register(EntityType.Builder.<Monster>of(Monster::new, MobCategory.MONSTER).build(key(name)), true);
        // Boats are built as plain animals here, so they get health and attributes like living
        // mobs. In the game, boats are not living entities.
        for (String name : ANIMALS) register(EntityType.Builder.<Animal>of(Animal::new, MobCategory.CREATURE).build(key(name)), true);
    }

    private static ResourceKey<EntityType<?>> key(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
    }
}

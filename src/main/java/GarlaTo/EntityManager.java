/*
 * Registers eight custom creeper entity types with a Forge deferred register and later connects
 * their renderers and attribute sets, all keyed by the same string names. The registry map is
 * built during static initialization, which queues one supplier per name on ENTITY_TYPES.
 * setDeferredRegister then attaches that register to the mod's bus group so the types are actually
 * created. clientSetup pairs each registered type with the renderer of the same name, and
 * attributeCreation pairs each attribute builder with the registered type of the same name, so the
 * three maps must share their keys.
 */
package GarlaTo;

import GarlaTo.Entities.BaseCustomCreeperDoubleExplode;
import GarlaTo.Entities.BaseCreeperCustomExplode;
import GarlaTo.Entities.FireCreeper;
import GarlaTo.Entities.FlyCreeper;
import GarlaTo.Entities.FrozenWaterCreeper;
import GarlaTo.Entities.MagmaCreeper;
import GarlaTo.Entities.MagnetCreeper;
import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;
import GarlaTo.Entities.Models.FireCreeperRenderer;
import GarlaTo.Entities.Models.FlyCreeperRenderer;
import GarlaTo.Entities.Models.MagmaCreeperRenderer;
import GarlaTo.Entities.Models.MagnetCreeperRenderer;
import GarlaTo.Entities.Models.TeleportCreeperRenderer;
import GarlaTo.Entities.Models.WaterCreeperRenderer;
import GarlaTo.Entities.TeleportCreeper;
import GarlaTo.Entities.WaterCreeper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityManager {
    /**
     * Declared before entityRegistries so it is already set when that field's initializer calls
     * registerMonsterEntity; with the order swapped, the register calls would run against a null
     * field.
     */
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, GarlaToMod.MODID);
    /**
     * Filled during class initialization: the null check in getEntityRegistries sees the field's
     * default null, builds and assigns the map, and then the same map is assigned here again.
     */
    private static Map<String, RegistryObject> entityRegistries = getEntityRegistries();
    /**
     * Built lazily by getEntityRenderers and stays null until clientSetup first needs it.
     */
    private static Map<String, EntityRendererProvider> entityRenderers;
    /**
     * Built lazily by getEntityAttributes and stays null until attributeCreation first needs it.
     */
    private static Map<String, AttributeSupplier.Builder> entityAttributes;

    /**
     * After class initialization the field is already set, so later calls skip the block and
     * return the map built during that initialization.
     */
    private static Map<String, RegistryObject> getEntityRegistries() {
        if (EntityManager.entityRegistries == null) {
            GarlaToMod.logger.info("init EntityRegistries");
            EntityManager.entityRegistries = new HashMap<>();
            putRegisterToMap(entityRegistries, "creeper", BaseCreeperCustomExplode::new);
            putRegisterToMap(entityRegistries, "fire_creeper", FireCreeper::new);
            putRegisterToMap(entityRegistries, "fly_creeper", FlyCreeper::new);
            putRegisterToMap(entityRegistries, "magma_creeper", MagmaCreeper::new);
            putRegisterToMap(entityRegistries, "magnet_creeper", MagnetCreeper::new);
            putRegisterToMap(entityRegistries, "teleport_creeper", TeleportCreeper::new);
            putRegisterToMap(entityRegistries, "water_creeper", WaterCreeper::new);
            putRegisterToMap(entityRegistries, "frozen_water_creeper", FrozenWaterCreeper::new);
        }
        return EntityManager.entityRegistries;
    }

    /**
     * Each key must equal a registry key, because clientSetup looks renderers up by the registered
     * name; frozen_water_creeper reuses the water creeper renderer.
     */
    private static Map<String, EntityRendererProvider> getEntityRenderers() {
        if (EntityManager.entityRenderers == null) {
            GarlaToMod.logger.info("init EntityRenderers");
            // The put calls run in the instance initializer of an anonymous HashMap subclass.
            EntityManager.entityRenderers = new HashMap<>() {{
                put("creeper", (EntityRendererProvider) CreeperCustomExplodeRenderer::new);
                put("fire_creeper", (EntityRendererProvider) FireCreeperRenderer::new);
                put("fly_creeper", (EntityRendererProvider) FlyCreeperRenderer::new);
                put("magma_creeper", (EntityRendererProvider) MagmaCreeperRenderer::new);
                put("magnet_creeper", (EntityRendererProvider) MagnetCreeperRenderer::new);
                put("teleport_creeper", (EntityRendererProvider) TeleportCreeperRenderer::new);
                put("water_creeper", (EntityRendererProvider) WaterCreeperRenderer::new);
                put("frozen_water_creeper", (EntityRendererProvider) WaterCreeperRenderer::new);
            }};
        }
        return EntityManager.entityRenderers;
    }

    /**
     * Builders are created once and cached, so every attributeCreation call builds from the same
     * builder objects; fly_creeper takes the double-explode attribute set while the other seven
     * share the base creeper set.
     */
    private static Map<String, AttributeSupplier.Builder> getEntityAttributes() {
        if (EntityManager.entityAttributes == null) {
            EntityManager.entityAttributes = new HashMap<>() {{
                put("creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("fire_creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("fly_creeper", BaseCustomCreeperDoubleExplode.setCustomAttributes());
                put("magma_creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("magnet_creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("teleport_creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("water_creeper", BaseCreeperCustomExplode.setCustomAttributes());
                put("frozen_water_creeper", BaseCreeperCustomExplode.setCustomAttributes());
            }};

        }
        return EntityManager.entityAttributes;
    }

    /**
     * Stores the returned handle under the same name it was registered with; a repeated name would
     * replace the earlier handle in the map.
     */
    private static void putRegisterToMap(Map<String, RegistryObject> map, String name, EntityType.EntityFactory factory) {
        GarlaToMod.logger.info("GarlaToMod generate RegistryObject for " + name);
        map.put(name, registerMonsterEntity(name, factory));
    }

    /**
     * The type is built only when the deferred register fires; the supplier captures name and
     * factory, and the resource key is garlato:name, matching the register's namespace.
     */
    private static RegistryObject registerMonsterEntity(String name, EntityType.EntityFactory factory) {
        return ENTITY_TYPES.register(name, () ->
                EntityType.Builder.of(factory, MobCategory.MONSTER).build(
                        ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(GarlaToMod.MODID, name)))
        );
    }

    /**
     * Calling this static method first triggers class initialization, so all eight suppliers are
     * already queued on ENTITY_TYPES before the register is attached to the bus group.
     */
    public static void setDeferredRegister(BusGroup busGroup) {
        EntityManager.ENTITY_TYPES.register(busGroup);
    }

    public static void clientSetup() {
        // reg.get() needs the entity type to exist, so this must run after the deferred register
        // has fired; each renderer is found under the name its type was registered with.
        getEntityRegistries().forEach((name, reg) -> {
            GarlaToMod.logger.info("setup rendered for " + name);
            EntityRenderers.register((EntityType)reg.get(), (EntityRendererProvider) getEntityRenderers().get(name));
        });
    }

    /**
     * Only logs; no setup work is done here.
     */
    public static void commonSetup(final FMLCommonSetupEvent event) {
        GarlaToMod.logger.info("GarlaToMod EntityManager common setup");
    }

    public static void attributeCreation(EntityAttributeCreationEvent event) {
        GarlaToMod.logger.info("GarlaToMod attributeCreation event");
        Map<String, RegistryObject> entityMap = getEntityRegistries();
        Map<String, AttributeSupplier.Builder> attributesMap = getEntityAttributes();
        GarlaToMod.logger.info("GarlaToMod EntityManager Info:");
        GarlaToMod.logger.info("GarlaToMod found entities " + entityMap.size());
        // Iterates the attribute map rather than the registry map, so every attribute key must
        // also be a registry key for entityMap.get(name) to find a handle; attribute.build() is
        // called on each event.
        attributesMap.forEach((name, attribute) -> {
            GarlaToMod.logger.info("GarlaToMod setup EntityAttributeCreationEvent for " + name);
            event.put((EntityType)entityMap.get(name).get(), attribute.build());
        });
        GarlaToMod.logger.info("GarlaToMod attributeCreation has finished");
    }
}

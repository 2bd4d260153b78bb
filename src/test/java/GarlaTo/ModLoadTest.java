/*
 * Boots the game through TestGame and checks that the mod wired everything up. That covers its mob
 * effects, creeper entity types with their attributes and renderers, its managers, and its command
 * literals. A second test checks each creeper's texture path and that the file ships in the
 * assets. It also checks that a powered, lit creeper's swell and power reach the render state.
 */
package GarlaTo;

import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.Entities.BaseCreeperCustomExplode;
import LorlaTec.CommandsManager;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;
import java.util.List;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class ModLoadTest {
    /**
     * All eight custom creeper ids; both tests walk this list.
     */
    static final List<String> CREEPERS = List.of("creeper", "fire_creeper", "fly_creeper", "magma_creeper",
            "magnet_creeper", "teleport_creeper", "water_creeper", "frozen_water_creeper");

    static EntityType<?> type(String name) {
        return ForgeRegistries.ENTITY_TYPES.getValue(Identifier.fromNamespaceAndPath("garlato", name));
    }

    @Test
    void loaderRegistersEffectsEntitiesRenderersAndCommands() throws Exception {
        Game game = TestGame.fresh();
        for (String e : List.of("climb", "disorganization", "explode", "explode_self", "self_damage", "fire", "flight",
                "launch", "launch_fast", "lightning", "lightning_storm", "push_back", "push_back_fast",
                "push_forward_fast", "repair", "slow_fall", "weight"))
            assertTrue(ForgeRegistries.MOB_EFFECTS.getHolder(Identifier.fromNamespaceAndPath("garlato", e)).isPresent(), e);
        for (String c : CREEPERS) {
            // Each creeper's default follow range must be 500.
            assertEquals(500, DefaultAttributes.getSupplier(type(c)).getValue(Attributes.FOLLOW_RANGE), c);
            assertInstanceOf(MobRenderer.class, game.renderers.get(type(c)), c);
        }
        // Each of the three managers must have created its shared instance during load.
        assertNotNull(SettingsManager.instance);
        assertNotNull(CommandsManager.instance);
        assertNotNull(TransManager.instance);
        // Each name must be a direct child of the dispatcher's root.
        for (String cmd : List.of("bft_summon", "bft_summon_top", "bft_kill_all_monsters", "bft_explode_all_monsters",
                "bft_set_block_all_players", "bft_damage_health", "test_echo"))
            assertNotNull(game.server.getCommands().getDispatcher().getRoot().getChild(cmd), cmd);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void renderersGiveTextureFlashAndPowered() throws Exception {
        Game game = TestGame.fresh();
        for (String c : CREEPERS) {
            MobRenderer r = (MobRenderer) game.renderers.get(type(c));
            Object entity = type(c).create(game.server.overworld(), null);
            Identifier tex = r.getTextureLocation((CreeperRenderState) r.createRenderState((BaseCreeperCustomExplode) entity, 1F));
            // The frozen water creeper reuses the water creeper's texture file.
            String file = c.equals("frozen_water_creeper") ? "water_creeper" : c;
            assertEquals(c.equals("creeper") ? "minecraft:textures/entity/creeper/creeper.png"
                    : "garlato:textures/entity/" + file + ".png", tex.toString(), c);
            // Every non-plain texture must exist as a resource under /assets/garlato.
            if (!c.equals("creeper")) assertNotNull(getClass().getResource("/assets/garlato/" + tex.getPath()), c);
        }
        // Summoned both lit and powered, so one render state can show swell and power together.
        TestGame.command("/bft_summon @s garlato:creeper Glow 1 5 5 0 0 0 0 {ignited:1,powered:1}");
        TestGame.ticks(13);
        BaseCreeperCustomExplode glow = (BaseCreeperCustomExplode) game.server.overworld().getAllEntities().stream()
                .filter(e -> e.getName().getString().equals("Glow")).findFirst().orElseThrow();
        CreeperRenderState state = (CreeperRenderState) ((MobRenderer) game.renderers.get(type("creeper"))).createRenderState(glow, 1F);
        // 13 ticks into the fuse the swell reads 0.5, and isPowered comes through as true.
        assertEquals(0.5F, state.swelling, 1e-5);
        assertTrue(state.isPowered);
    }
}

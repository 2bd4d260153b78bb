/*
 * Checks the custom creepers' behaviour in the world. Creepers are summoned with the mod's command
 * or created straight from the registry. The tests advance ticks and then look up results by
 * custom name: blasts through level.explosions and placed blocks through getChangedBlocks. The
 * tests cover the per-kind blast effects, fuse timing, the two-stage fly and teleport creepers,
 * the magnet pull, NBT round trips, lightning power and fire damage.
 */
package GarlaTo.Entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class CreepersTest {
    static Entity named(Game game, String name) {
        // Takes the first entity with the name and fails the test if none exists.
        return game.server.overworld().getAllEntities().stream().filter(e -> e.getName().getString().equals(name)).findFirst().orElseThrow();
    }

    static Level.Blast blast(Game game, String name) {
        // A null result means that creeper has not exploded yet.
        return game.server.overworld().explosions.stream().filter(b -> b.source().getName().getString().equals(name)).findFirst().orElse(null);
    }

    /**
     * Distance is measured horizontally from each block's centre, so height is ignored; a block
     * counts when its distance falls in [minDist, maxDist].
     */
    static long blocks(Game game, Vec3 at, Block block, double minDist, double maxDist) {
        return game.server.overworld().getChangedBlocks().entrySet().stream().filter(e -> e.getValue().getBlock() == block).filter(e -> {
            double d = Math.sqrt(Math.pow(e.getKey().getX() + 0.5 - at.x, 2) + Math.pow(e.getKey().getZ() + 0.5 - at.z, 2));
            return d >= minDist && d <= maxDist;
        }).count();
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T create(Game game, String id) {
        return (T) ForgeRegistries.ENTITY_TYPES.getValue(Identifier.tryParse(id)).create(game.server.overworld(), null);
    }

    @Test
    void ignitedCreepersExplodeWithTheirOwnEffect() throws Exception {
        Game game = TestGame.fresh();
        // The block each kind should leave near its blast; AIR marks the plain creeper, which
        // skips the block check.
        Map<String, Block> kinds = Map.of("creeper", Blocks.AIR, "fire_creeper", Blocks.FIRE, "water_creeper", Blocks.WATER,
                "magma_creeper", Blocks.LAVA, "frozen_water_creeper", Blocks.WATER);
        int away = 0;
        for (String kind : kinds.keySet()) {
            // Each run moves 1000 blocks further along X, so one blast's blocks never mix with
            // another's.
            game.serverPlayer.setPos(1000 * ++away, 64, 0.5);
            // Naming each creeper after its kind lets blast() find it; the X offset of exactly 5
            // keeps it off the player.
            TestGame.command("/bft_summon @s garlato:" + kind + " " + kind + " 1 5 5 0 0 0 0 {ignited:1}");
            TestGame.ticks(29);
        }
        for (var kind : kinds.entrySet()) {
            Level.Blast b = blast(game, kind.getKey());
            assertNotNull(b, kind.getKey());
            assertEquals(3F, b.radius());
            assertTrue(b.source().isRemoved());
            if (kind.getValue() != Blocks.AIR) assertTrue(blocks(game, b.pos(), kind.getValue(), 0, 5) > 0, kind.getKey());
        }
        // Only the frozen kind places water 8 to 10 blocks out; the plain water creeper places
        // none beyond 4.
        assertTrue(blocks(game, blast(game, "frozen_water_creeper").pos(), Blocks.WATER, 8, 10) > 0);
        assertEquals(0, blocks(game, blast(game, "water_creeper").pos(), Blocks.WATER, 4, 100));
    }

    @Test
    void fuseRunsToItsEndWhateverLitIt() throws Exception {
        Game game = TestGame.fresh();
        // Far (20 blocks) and Lit (5 blocks) are pre-lit with a 10-tick fuse; Near (2 blocks) and
        // Calm are not lit.
        TestGame.command("/bft_summon @s garlato:creeper Far 1 20 20 0 0 0 0 {ignited:1,Fuse:10}");
        TestGame.command("/bft_summon @s garlato:creeper Lit 1 5 5 0 0 0 0 {ignited:1,Fuse:10}");
        TestGame.command("/bft_summon @s garlato:creeper Near 1 2 2 0 0 0 0");
        TestGame.command("/bft_summon @s garlato:creeper Calm 1 5 5 0 0 0 0");
        TestGame.ticks(6);
        // Lit has not exploded by tick 6 but has by tick 7. Far explodes as well despite its
        // distance, so a lit fuse runs out regardless of range.
        assertNull(blast(game, "Lit"));
        TestGame.ticks(1);
        assertNotNull(blast(game, "Lit"));
        assertNotNull(blast(game, "Far"));
        game.serverPlayer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.FLINT_AND_STEEL, 1));
        // Lighting Calm with flint and steel: 29 ticks later it has not exploded and the 30th sets
        // it off. Meanwhile Near, set off by being close to the player, has exploded; the lighter
        // loses one point of durability.
        named(game, "Calm").interact(game.serverPlayer, InteractionHand.MAIN_HAND);
        TestGame.ticks(29);
        assertNull(blast(game, "Calm"));
        assertNotNull(blast(game, "Near"));
        TestGame.ticks(1);
        assertNotNull(blast(game, "Calm"));
        assertEquals(1, game.serverPlayer.getInventory().getSelectedItem().getDamageValue());
    }

    @Test
    void flyAndTeleportCreepersExplodeInTwoStages() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/bft_summon @s garlato:fly_creeper Fly 1 3 3 0 0 0 0 {ignited:1}");
        TestGame.ticks(40);
        // The first stage throws the player upward faster than 1, and the flash intensity goes
        // past 1.
        assertTrue(game.serverPlayer.getDeltaMovement().y > 1);
        assertTrue(((FlyCreeper) named(game, "Fly")).getCreeperFlashIntensity(1F) > 1);
        TestGame.ticks(17);
        assertNull(blast(game, "Fly"));
        TestGame.ticks(1);
        // 58 ticks after the summon the second-stage blast arrives, with radius 3.
        assertEquals(3F, blast(game, "Fly").radius());
        game.serverPlayer.setDeltaMovement(0, 0, 0);
        TestGame.command("/bft_summon @s garlato:teleport_creeper Tp 1 3 3 0 0 0 0 {ignited:1}");
        TestGame.ticks(29);
        Vec3 to = game.serverPlayer.position();
        // The teleport creeper's first stage moves the player more than about 0.7 blocks from the
        // start point.
        assertTrue(to.distanceToSqr(new Vec3(0.5, 64, 0.5)) > 0.5, to.toString());
        TestGame.ticks(13);
        assertNull(blast(game, "Tp"));
        TestGame.ticks(1);
        // The second-stage blast follows 14 ticks later, close to where the player was sent.
        assertTrue(blast(game, "Tp").pos().distanceToSqr(to) < 1.5);
    }

    @Test
    void magnetPullsEntitiesWhileAlive() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/bft_summon @s garlato:magnet_creeper Mag 1 5 5 0 0 0 0");
        TestGame.ticks(3);
        double towards = Math.signum(named(game, "Mag").getX() - game.serverPlayer.getX());
        // A speed above 0.1 toward the creeper along X proves the pull.
        assertTrue(game.serverPlayer.getDeltaMovement().x * towards > 0.1);
        TestGame.command("/bft_kill_all_monsters");
        Vec3 motion = game.serverPlayer.getDeltaMovement();
        TestGame.ticks(4);
        // Once the magnet is dead, the player's X speed stays the same for 4 ticks.
        assertEquals(motion.x, game.serverPlayer.getDeltaMovement().x);
    }

    @Test
    void saveDataRoundTrips() throws Exception {
        Game game = TestGame.fresh();
        // Every key is set away from its default, so a lost key shows up as a mismatch.
        CompoundTag in = new CompoundTag();
        in.putShort("Fuse", (short) 12);
        in.putByte("ExplosionRadius", (byte) 5);
        in.putBoolean("powered", true);
        in.putBoolean("ignited", true);
        in.putShort("SecondFuse", (short) 7);
        in.putByte("SecondExplosionRadius", (byte) 4);
        in.putBoolean("SecondIgnited", true);
        TeleportCreeper a = create(game, "garlato:teleport_creeper");
        a.load(in);
        assertTrue(a.isPowered() && a.hasIgnited() && a.hasSecondIgnited());
        CompoundTag out = a.saveWithoutId(new CompoundTag());
        // Keys are compared as ints, so short, byte and boolean tags all compare by value.
        for (String key : in.keySet()) assertEquals(in.getIntOr(key, -1), out.getIntOr(key, -2), key);
        TeleportCreeper b = create(game, "garlato:teleport_creeper");
        b.load(out);
        // Loading a saved tag and saving again must give the identical tag.
        assertEquals(out, b.saveWithoutId(new CompoundTag()));
        TeleportCreeper c = create(game, "garlato:teleport_creeper");
        c.load(new CompoundTag());
        CompoundTag defaults = c.saveWithoutId(new CompoundTag());
        // An empty tag gives the defaults Fuse 30, ExplosionRadius 6, SecondFuse 15 and ignited 0,
        // with powered absent.
        assertEquals(List.of(30, 6, 15, 0), List.of(defaults.getIntOr("Fuse", -1), defaults.getIntOr("ExplosionRadius", -1),
                defaults.getIntOr("SecondFuse", -1), defaults.getIntOr("ignited", -1)));
        assertFalse(defaults.contains("powered") || c.isPowered());
    }

    @Test
    void lightningPowersCreeperAndDoublesItsBlast() throws Exception {
        Game game = TestGame.fresh();
        // The fire creeper stands 2 blocks from the player, so the lightning the effect calls down
        // powers it.
        TestGame.command("/bft_summon @s garlato:fire_creeper Zap 1 2 2 0 0 0 0");
        TestGame.command("/effect give @s garlato:lightning 1");
        TestGame.ticks(1);
        assertTrue(((BaseCreeperCustomExplode) named(game, "Zap")).isPowered());
        TestGame.ticks(30);
        // Unpowered blasts elsewhere have radius 3, so 6 is double that.
        assertEquals(6F, blast(game, "Zap").radius());
    }

    @Test
    void fireHurtsOnlyThePlainCreeper() throws Exception {
        Game game = TestGame.fresh();
        ServerLevel level = game.server.overworld();
        for (String kind : List.of("creeper", "fire_creeper", "magma_creeper", "water_creeper", "frozen_water_creeper")) {
            BaseCreeperCustomExplode c = create(game, "garlato:" + kind);
            // 4 fire damage takes the plain creeper from 20 to 16, while the other kinds stay at
            // 20.
            c.hurtServer(level, new DamageSource(DamageTypes.ON_FIRE, null), 4);
            assertEquals(kind.equals("creeper") ? 16F : 20F, c.getHealth(), kind);
        }
    }
}

/*
 * Applies each of the mod's mob effects with /effect give and checks the outcome after ticking.
 * Checks cover the server player and, where an effect has a client side, the client player as
 * well. The tests cover flight being granted and revoked, the harmful effects, lightning, the
 * client-only jump penalty of weight, and a reapplied effect not restarting.
 */
package GarlaTo.CustomEffect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class EffectsTest {
    @Test
    void flightLetsFlyOnBothSidesAndIsRevokedAtEnd() throws Exception {
        Game game = TestGame.fresh();
        // A duration of 1 second is 20 ticks, so the checks after 21 ticks see the effect already
        // expired.
        TestGame.command("/effect give @s garlato:flight 1");
        assertTrue(game.serverPlayer.getAbilities().mayfly);
        assertTrue(game.player.getAbilities().mayfly);
        game.serverPlayer.getAbilities().flying = true;
        TestGame.ticks(21);
        // At expiry both mayfly and the flying flag set just above are cleared, and the player's
        // id leaves the server list.
        assertFalse(game.serverPlayer.getAbilities().mayfly || game.serverPlayer.getAbilities().flying);
        assertFalse(game.player.getAbilities().mayfly);
        assertFalse(Flight.instance.entitiesIdWithEffect.contains(game.serverPlayer.getId()));
        // A new first tick on the server touches only the server's list.
        Flight.instance.applyEffectTick(game.server.overworld(), game.serverPlayer, 0);
        assertFalse(Flight.instance.entitiesIdWithEffectClient.contains(game.player.getId()));
    }

    @Test
    void harmfulEffectsActOnTheirTarget() throws Exception {
        Game game = TestGame.fresh();
        // Every main inventory slot holds a stick, so anything disorganization moves into the
        // offhand must be a stick.
        Collections.fill(game.serverPlayer.getInventory().getNonEquipmentItems(), new ItemStack(Items.STICK, 1));
        Level level = game.server.overworld();
        // Bedrock and stone sit two blocks above the player; afterwards the stone is gone and the
        // bedrock is still there.
        level.setBlock(new BlockPos(0, 66, 0), Blocks.BEDROCK.defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 66, 0), Blocks.STONE.defaultBlockState(), 3);
        TestGame.command("/effect give @s garlato:explode 1 1");
        TestGame.command("/effect give @s garlato:self_damage 1");
        TestGame.command("/effect give @s garlato:fire 1");
        TestGame.command("/effect give @s garlato:disorganization 1");
        TestGame.command("/effect give @s garlato:launch 1 2");
        TestGame.ticks(20);
        var blasts = game.server.overworld().explosions;
        // One radius-4 TNT-style blast sourced from the player and one radius-2 blast that breaks
        // no blocks must both occur.
        assertEquals(1, blasts.stream().filter(b -> b.radius() == 4 && b.interaction() == Level.ExplosionInteraction.TNT && b.source() == game.serverPlayer).count());
        assertEquals(1, blasts.stream().filter(b -> b.radius() == 2 && b.interaction() == Level.ExplosionInteraction.NONE).count());
        assertTrue(game.serverPlayer.isOnFire());
        assertEquals(Items.STICK, game.serverPlayer.getOffhandItem().getItem());
        // launch with amplifier 2 leaves an upward speed of exactly 3.
        assertEquals(3, game.serverPlayer.getDeltaMovement().y);
        assertTrue(level.getBlockState(new BlockPos(0, 66, 0)).is(Blocks.BEDROCK));
        assertTrue(level.getBlockState(new BlockPos(1, 66, 0)).isAir());
    }

    @Test
    void lightningStrikesOnce() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/effect give @s garlato:lightning 1");
        TestGame.ticks(20);
        // One strike takes 5 health, the fire it lights at most 2 more.
        assertEquals(14F, game.serverPlayer.getHealth(), 1F);
    }

    @Test
    void weightWeakensJumpsOnTheClientOnly() throws Exception {
        Game game = TestGame.fresh();
        // With weight at amplifier 1, the client jump drops to 0.27 while the server keeps the
        // vanilla 0.42.
        TestGame.command("/effect give @s garlato:weight 5 1");
        game.player.jumpFromGround();
        assertEquals(0.27, game.player.getDeltaMovement().y, 1e-9);
        game.serverPlayer.jumpFromGround();
        assertEquals(0.42, game.serverPlayer.getDeltaMovement().y, 1e-9);
    }

    @Test
    void reappliedEffectKeepsItsIdAndDoesNotRestart() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/effect give @s garlato:launch_fast 2 2");
        // launch_fast pushes at once, here with 0.2 upward.
        assertEquals(0.2, game.serverPlayer.getDeltaMovement().y, 1e-9);
        TestGame.ticks(8);
        TestGame.command("/effect give @s garlato:launch_fast 2 2");
        game.serverPlayer.setDeltaMovement(0, 0, 0);
        TestGame.ticks(2);
        // After the second /effect, motion is zeroed and two ticks pass with no new push, so
        // reapplying neither restarted the effect nor dropped the id from its list.
        assertEquals(0, game.serverPlayer.getDeltaMovement().y);
        assertTrue(LaunchFast.instance.entitiesIdWithEffect.contains(game.serverPlayer.getId()));
    }
}

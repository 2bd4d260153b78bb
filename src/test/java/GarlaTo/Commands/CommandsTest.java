/*
 * Drives the mod's chat commands end to end through TestGame. Every test starts from
 * TestGame.fresh(), runs commands as the player and advances ticks. It then checks entities,
 * blocks, explosions, health and chat in the overworld. The tests cover summoning with NBT, the
 * top variant, the monster kill and explode commands, block placement modes, health changes, the
 * echo command, and refusal of bad ids or missing permissions.
 */
package GarlaTo.Commands;

import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.CreeperUtility;
import GarlaTo.Entities.FireCreeper;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class CommandsTest {
    /**
     * Matches on the displayed name, which for summoned entities is the custom name the summon
     * command sets.
     */
    static List<Entity> named(Game game, String name) {
        return game.server.overworld().getAllEntities().stream().filter(e -> e.getName().getString().equals(name)).toList();
    }

    /**
     * Counts only living entities that implement Enemy, so pigs and the player never count.
     */
    static long liveEnemies(Game game) {
        return game.server.overworld().getAllEntities().stream().filter(e -> e instanceof Enemy && e.isAlive()).count();
    }

    @Test
    void summonPlacesNamedEntitiesAtValidSpotsWithNbt() throws Exception {
        Game game = TestGame.fresh();
        ServerLevel level = game.server.overworld();
        // Two fire creepers with X offset 4 to 5, Y offset 0 and Z offset 0 to 1, each carrying
        // ExplosionRadius 7 and ignited.
        TestGame.command("/bft_summon @a garlato:fire_creeper Viewer1 2 4 5 0 0 0 1 {ExplosionRadius:7,ignited:1}");
        TestGame.command("/bft_summon @s minecraft:zombie Zed 1 2 3 0 0 2 3");
        List<Entity> viewers = named(game, "Viewer1");
        assertEquals(2, viewers.size());
        for (Entity e : viewers) {
            assertInstanceOf(FireCreeper.class, e);
            BlockPos p = BlockPos.containing(e.position());
            // Math.abs accepts spots on either side of the player, and Y must stay at 64 because
            // the Y range is 0 to 0.
            assertTrue(Math.abs(p.getX()) >= 4 && Math.abs(p.getX()) <= 5 && p.getY() == 64 && Math.abs(p.getZ()) <= 1, p.toString());
            assertTrue(CreeperUtility.isValidCreeperPosition(level, p));
        }
        // The zombie summon only has to create the right type; its name is checked through the
        // type string.
        assertEquals("minecraft:zombie", named(game, "Zed").get(0).getType().toString());
        // 29 ticks let both ignited fuses run out. Each one must produce a radius-7 blast sourced
        // from one of the two creepers, which proves every copy got the NBT.
        TestGame.ticks(29);
        assertEquals(2, level.explosions.stream().filter(b -> b.radius() == 7 && viewers.contains(b.source())).count());
    }

    @Test
    void summonTopKeepsSpotsAtOrAboveTarget() throws Exception {
        Game game = TestGame.fresh();
        // Raising the player to 70 makes the Y offset range 1 to 3 map to heights 71 to 73, which
        // the loop asserts.
        game.serverPlayer.setPos(0.5, 70, 0.5);
        TestGame.command("/bft_summon_top @s garlato:creeper Top 10 0 2 1 3 0 2");
        List<Entity> top = named(game, "Top");
        assertEquals(10, top.size());
        for (Entity e : top) assertTrue(e.getY() >= 71 && e.getY() <= 73, e.position().toString());
    }

    @Test
    void killAllMonstersKillsOneEnemyPerTick() throws Exception {
        Game game = TestGame.fresh();
        // Three zombies (Enemy) and two pigs (not Enemy) give the kill command something to leave
        // alone.
        TestGame.command("/bft_summon @s minecraft:zombie Z 3 5 6 0 0 5 6");
        TestGame.command("/bft_summon @s minecraft:pig P 2 5 6 0 0 5 6");
        TestGame.command("/bft_kill_all_monsters");
        // Right after the command, one of the three zombies is already dead; the other two die
        // over the next two ticks, one per tick.
        assertEquals(2, liveEnemies(game));
        TestGame.ticks(2);
        assertEquals(0, liveEnemies(game));
        // Both pigs and the player survive, so only Enemy entities are targeted.
        assertEquals(2, named(game, "P").stream().filter(Entity::isAlive).count());
        assertTrue(game.serverPlayer.isAlive());
    }

    @Test
    void explodeAllMonstersBlowsUpOneEnemyPerTick() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/bft_summon @s minecraft:zombie Z 2 5 6 0 0 5 6");
        TestGame.command("/bft_explode_all_monsters 4.5");
        List<ServerLevel.Blast> blasts = game.server.overworld().explosions;
        // The first blast happens during the command itself, the second zombie's blast one tick
        // later; each has the radius 4.5 from the command and a dead zombie named Z as its source.
        assertEquals(1, blasts.size());
        TestGame.ticks(1);
        assertEquals(2, blasts.size());
        for (ServerLevel.Blast b : blasts) {
            assertEquals(4.5F, b.radius());
            assertEquals("Z", b.source().getName().getString());
            assertFalse(b.source().isAlive());
        }
    }

    @Test
    void setBlockAllPlayersReplaceKeepDestroy() throws Exception {
        Game game = TestGame.fresh();
        ServerLevel level = game.server.overworld();
        // A second player away from the first shows the command acts on every player, not only the
        // one who ran it.
        ServerPlayer other = new ServerPlayer(game.server, level, "Other");
        other.setPos(10.5, 64, 10.5);
        level.addFreshEntity(other);
        // The offset 0,2,0 from players standing at height 64 puts stone at height 66 above both
        // of them.
        TestGame.command("/bft_set_block_all_players 0 2 0 minecraft:stone");
        assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(0, 66, 0)).getBlock());
        assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(10, 66, 10)).getBlock());
        // keep leaves the stone at (0,66,0) but fills the empty (1,66,0).
        TestGame.command("/bft_set_block_all_players 0 2 0 minecraft:glass keep");
        TestGame.command("/bft_set_block_all_players 1 2 0 minecraft:glass keep");
        assertEquals(Blocks.STONE, level.getBlockState(new BlockPos(0, 66, 0)).getBlock());
        assertEquals(Blocks.GLASS, level.getBlockState(new BlockPos(1, 66, 0)).getBlock());
        // destroy with a Y offset of -1 replaces the ground block at 63 under the player.
        TestGame.command("/bft_set_block_all_players 0 -1 0 minecraft:cobblestone destroy");
        assertEquals(Blocks.COBBLESTONE, level.getBlockState(new BlockPos(0, 63, 0)).getBlock());
        // replace overwrites the existing stone.
        TestGame.command("/bft_set_block_all_players 0 2 0 minecraft:glass replace");
        assertEquals(Blocks.GLASS, level.getBlockState(new BlockPos(0, 66, 0)).getBlock());
    }

    @Test
    void damageHealthHurtsAndNegativeHeals() throws Exception {
        Game game = TestGame.fresh();
        // From full health 20, damage 5 leaves 15, and -3 heals back up to 18.
        TestGame.command("/bft_damage_health @a 5");
        assertEquals(15F, game.serverPlayer.getHealth());
        TestGame.command("/bft_damage_health @s -3");
        assertEquals(18F, game.serverPlayer.getHealth());
    }

    @Test
    void testEchoEchoesAndTriggerFails() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/test_echo hi");
        TestGame.command("/test_echo trigger_test_fail");
        // The echo reply is prefixed "Echo : ", and the trigger word makes the command report
        // "Test failed" instead of echoing.
        assertEquals("Echo : hi", game.serverPlayer.chat.get(0));
        assertTrue(game.serverPlayer.chat.contains("Test failed"), game.serverPlayer.chat.toString());
        assertFalse(game.serverPlayer.chat.contains("Echo : trigger_test_fail"));
    }

    @Test
    void commandsRefuseUnknownIdsAndPlayersWithoutRights() throws Exception {
        Game game = TestGame.fresh();
        ServerLevel level = game.server.overworld();
        // An unknown entity id yields only the vanilla failure line, which becomes the single chat
        // entry the later checks count on.
        TestGame.command("/bft_summon @s garlato:no_such_creeper X 1 2 3 0 0 2 3");
        assertEquals(List.of("Unable to summon entity"), game.serverPlayer.chat);
        // One zombie as a baseline, so the later checks can see that nothing was killed, exploded
        // or added.
        TestGame.command("/bft_summon @s minecraft:zombie Z 1 5 6 0 0 5 6");
        int entities = level.getAllEntities().size();
        for (String c : List.of("/test_echo hi", "/bft_damage_health @s 5", "/bft_kill_all_monsters", "/bft_explode_all_monsters 3",
                "/bft_summon @s minecraft:zombie Y 1 2 3 0 0 2 3", "/bft_summon_top @s minecraft:zombie Y 1 2 3 0 0 2 3",
                "/bft_set_block_all_players 0 2 0 minecraft:stone")) {
            // Commands are switched off again before every attempt, so each command in the list
            // runs without rights.
            game.server.getWorldData().setAllowCommands(false);
            game.server.getPlayerList().setAllowCommandsForAllPlayers(false);
            TestGame.command(c);
        }
        // Two ticks give any per-tick work time to run. After that the chat, health, entity count,
        // enemy count, explosions and changed blocks must all match the baseline.
        TestGame.ticks(2);
        assertEquals(1, game.serverPlayer.chat.size());
        assertEquals(20F, game.serverPlayer.getHealth());
        assertEquals(entities, level.getAllEntities().size());
        assertEquals(1, liveEnemies(game));
        assertTrue(level.explosions.isEmpty() && level.getChangedBlocks().isEmpty());
    }
}

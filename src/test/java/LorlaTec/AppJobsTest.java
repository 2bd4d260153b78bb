/*
 * Runs the mod in the shared test game against an event app and checks the effects by polling the
 * server's command log and the player's chat. Each test takes a world from TestGame.fresh, which
 * boots the game once and afterwards only rejoins. It then starts an app with SETTINGS and waits
 * with until for a log or chat condition before asserting. In finally it stops the app and
 * re-inits SettingsManager with an empty string, so later tests see the defaults again.
 * SessionJobsTest reuses until, logHas and welcomed through static imports.
 */
package LorlaTec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.gamerules.GameRules;
import org.junit.jupiter.api.Test;
import standin.EventApp;
import standin.Game;
import standin.TestGame;

/** Jobs 12-15: the game joined with the event app running. */
class AppJobsTest {
    static final String SETTINGS = "{\"targetPlayers\":2,\"isMobGriefing\":false}";

    /** Ticks in real time until done, at most 8 s. */
    static void until(Game g, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before every tick, so a condition that already holds runs no
        // tick at all; 160 single ticks make the 8 s limit.
        for (int i = 0; i < 160 && !done.getAsBoolean(); i++) g.runTicks(1);
        // Rechecks after the loop so a condition met on the 160th tick still passes; the message
        // is a supplier, so the log and chat are only turned into text on failure.
        assertTrue(done.getAsBoolean(), () -> "timed out; log " + g.server.commandLog + " chat " + g.player.chat);
    }

    static boolean logHas(Game g, String part) {
        // Substring match over every logged command, so a part of a tellraw JSON line is enough.
        return g.server.commandLog.stream().anyMatch(l -> l.contains(part));
    }

    static boolean welcomed(Game g) {
        // Either welcome counts: "Installed mod found!" appears only on a first run (see
        // SessionJobsTest), the waiting line otherwise.
        return logHas(g, "Waiting until an integration") || logHas(g, "Installed mod found!");
    }

    static EventApp startApp() {
        EventApp app = new EventApp(SETTINGS);
        app.start();
        return app;
    }

    static void stop(EventApp app) throws Exception {
        app.stop();
        // Resets settings to what an empty config gives, so a config the app sent does not carry
        // over into the next test.
        SettingsManager.init("");
    }

    @Test
    void connectsAsksForConfigAndReportsStatus() throws Exception {
        Game g = TestGame.fresh();
        EventApp app = startApp();
        try {
            // The status text is quoted because it appears as a JSON string inside a logged
            // tellraw command.
            until(g, () -> logHas(g, "\"connected!\""));
            // Exact list equality: by the time the connected status is logged, the app has
            // received only a config request with empty data.
            assertEquals(List.of("{\"type\":\"config\",\"data\":\"\"}"), app.received);
            assertTrue(welcomed(g));
            app.stop();
            // Stopping the app must itself produce a "disconnected!" status in the game.
            until(g, () -> logHas(g, "\"disconnected!\""));
        } finally {
            stop(app);
        }
    }

    @Test
    void eventRunsItsScriptInOrderWithWaitAndAnnouncement() throws Exception {
        Game g = TestGame.fresh();
        EventApp app = startApp();
        try {
            until(g, () -> logHas(g, "\"connected!\""));
            app.sendEvent("eventid=summon_bees_angry&username=Viewer1&lang=es");
            // The summon line is the second command of the script, so the playsound before it has
            // run by now.
            until(g, () -> logHas(g, "bft_summon_top"));
            long start = System.currentTimeMillis();
            // Taking start only after the summon was seen means the measured gap is at most the
            // real one.
            until(g, () -> logHas(g, "execute as"));
            // The bound is 250 rather than the script's 300, so a wait that began a little before
            // start was taken still passes.
            assertTrue(System.currentTimeMillis() - start >= 250, "the /wait 300 was not kept");
            // Order matters: sound, then the summon with the "@p" selector and the viewer's name,
            // then the anger command; tellraw lines are filtered out and checked separately below.
            assertEquals(List.of("playsound minecraft:entity.shulker.teleport player @p ~ ~ ~ 0.75 1 0.75",
                    "bft_summon_top @p minecraft:bee Viewer1 3 4 5 1 2 4 5 {anger_end_time:99999,Tags:[\"AngryBee\"]}",
                    "execute as @e[type=minecraft:bee,tag=AngryBee] at @s run data modify entity @s angry_at set from entity @p[distance=..12] UUID"),
                    g.server.commandLog.stream().filter(l -> !l.startsWith("tellraw")).toList());
            // lang=es makes the announcement Spanish, with the viewer name as its own JSON text
            // followed by a space.
            assertTrue(g.server.commandLog.stream().anyMatch(l -> l.startsWith("tellraw @p")
                    && l.contains("\"Viewer1 \"") && l.contains("invoca abejas enojadas!")), "announcement");
        } finally {
            stop(app);
        }
    }

    @Test
    void singlePlayerGetsCommandsAndGameRulesFromConfig() throws Exception {
        Game g = TestGame.fresh();
        // Commands are turned off first so the test can see the app's config turn them back on.
        g.server.getWorldData().setAllowCommands(false);
        GameRules rules = g.server.getGameRules();
        EventApp app = startApp();
        try {
            // Waits for both the config exchange and the griefing rule from SETTINGS; the extra
            // tick below gives the other config effects one more tick before the checks.
            until(g, () -> !app.received.isEmpty() && !rules.get(GameRules.MOB_GRIEFING));
            g.runTicks(1);
            assertTrue(g.server.getWorldData().isAllowCommands());
            // The player must end up with gamemaster permission even though the world started
            // without commands.
            assertTrue(g.player.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER));
            assertFalse(rules.get(GameRules.SEND_COMMAND_FEEDBACK));
            assertFalse(rules.get(GameRules.LOG_ADMIN_COMMANDS));
        } finally {
            stop(app);
        }
    }

    @Test
    void serverOperatorSendsGameRuleCommands() throws Exception {
        Game g = TestGame.fresh();
        g.join(true, true);
        // No app is started here, so the gamerules come from the default settings, where mob
        // griefing is true (see badConfigJsonGivesDefaults).
        until(g, () -> logHas(g, "gamerule mob_griefing"));
        assertTrue(g.server.commandLog.containsAll(List.of("gamerule send_command_feedback false",
                "gamerule log_admin_commands false", "gamerule mob_griefing true")), g.server.commandLog::toString);
    }

    @Test
    void playerWithoutOpRunsNoEventAndSeesNeedOp() throws Exception {
        Game g = TestGame.fresh();
        g.join(true, false);
        EventApp app = startApp();
        try {
            // For this player the connected status must reach the chat as a line ending in "
            // connected!".
            until(g, () -> g.player.chat.stream().anyMatch(l -> l.endsWith(" connected!")));
            // Counts the warnings already shown, so the wait below needs a new one caused by the
            // event.
            long warnings = g.player.chat.stream().filter(l -> l.contains("not enough rights")).count();
            app.sendEvent("eventid=summon_bees&username=Viewer1&lang=en");
            until(g, () -> g.player.chat.stream().filter(l -> l.contains("not enough rights")).count() > warnings);
            g.runTicks(2);
            // Nothing at all may reach the server: the event is refused, not run without its
            // commands.
            assertEquals(List.of(), g.server.commandLog);
        } finally {
            stop(app);
        }
    }
}

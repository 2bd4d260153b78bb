/*
 * Runs the game without the event app: debug keys reloading tables and running key events,
 * rejoining, the first-run notice and back-to-back waits. Tests write their tables under
 * config/GarlaTo and, in finally, removeDebugFiles deletes them and re-inits CommandsManager and
 * TransManager without debug so the built-in tables return.
 */
package LorlaTec;

import static LorlaTec.AppJobsTest.logHas;
import static LorlaTec.AppJobsTest.until;
import static LorlaTec.AppJobsTest.welcomed;
import static org.junit.jupiter.api.Assertions.*;

import LorlaTec.EventsLogic.EventDataFromApp;
import LorlaTec.EventsLogic.EventSocketReader;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

/** Jobs 16 and 17, the first-run notice and the command timers, in the running game without the app. */
class SessionJobsTest {
    static final Path DIR = Path.of("config/GarlaTo");

    static void write(String name, String text) throws Exception {
        Files.createDirectories(DIR);
        Files.writeString(DIR.resolve(name), text);
    }

    static void removeDebugFiles() throws Exception {
        // The debug flag goes too, so the next init runs outside debug mode.
        for (String f : List.of("debug", "commands.json", "translations.json")) Files.deleteIfExists(DIR.resolve(f));
        CommandsManager.init(false);
        TransManager.init(false);
    }

    @Test
    void debugKeysReloadTablesAndRunKeyEvents() throws Exception {
        Game g = TestGame.fresh();
        try {
            // An empty file is enough to switch debug mode on.
            write("debug", "");
            write("commands.json", "{\"commandsMap\":{\"key_evt\":[\"/say %name% by key\"]}}");
            write("translations.json", "{\"transMap\":{\"key_evt\":{\"EN\":\"key text\"}}}");
            write("events_key.txt", "eventid=key_evt&username=Tester&lang=en\n");
            // Home reloads the tables from the files just written; the four ticks give that time
            // before numpad5 runs the lines of events_key.txt.
            g.input("press home");
            g.runTicks(4);
            g.input("press numpad5");
            // %name% is replaced by the username Tester.
            until(g, () -> g.server.commandLog.contains("say Tester by key"));
            // The announcement uses the text from the debug translations file.
            assertTrue(logHas(g, "\"key text\""));
        } finally {
            // The key events file is emptied, not deleted.
            write("events_key.txt", "");
            removeDebugFiles();
        }
    }

    @Test
    void rejoinClearsQueuesAndWelcomesAgain() throws Exception {
        Game g = TestGame.fresh();
        until(g, () -> welcomed(g));
        GarlaToCmdRunnerMod.addEvents(List.of(new EventDataFromApp("eventid=fake_creeper&username=V")));
        EventSocketReader.instance.sendNeedOpMsg();
        // A queued event and a pending need-op message must both be dropped by the rejoin.
        g.join(false, false);
        until(g, () -> welcomed(g));
        // No playsound means the queued event never ran after the rejoin.
        assertFalse(logHas(g, "playsound"));
        assertEquals(List.of(), g.player.chat);
    }

    @Test
    void firstRunNoticeShowsOnlyOnFirstStart() throws Exception {
        File flag = DIR.resolve("disableFirstRun").toFile();
        // Remembers whether the flag existed so finally only removes a flag this test caused.
        boolean had = flag.exists();
        try {
            flag.delete();
            // With the flag deleted, this init counts as a first start and the welcome must carry
            // the install notice and link.
            SettingsManager.init("");
            Game g = TestGame.fresh();
            until(g, () -> welcomed(g));
            assertTrue(logHas(g, "Installed mod found!") && logHas(g, "how-to-install"));
            // The first start leaves the flag behind, so this second init must not show the notice
            // again.
            SettingsManager.init("");
            Game next = TestGame.fresh();
            until(next, () -> welcomed(next));
            assertFalse(logHas(next, "Installed mod found!"));
        } finally {
            if (!had) flag.delete();
        }
    }

    @Test
    void secondTimerEndingInSameTickWaitsOneTick() throws Exception {
        Game g = TestGame.fresh();
        try {
            // Two waits of 10 in one script; "say b" needs its own wait after "say a".
            write("commands.json", "{\"commandsMap\":{\"t\":[\"/wait 10\",\"/say a\",\"/wait 10\",\"/say b\"]}}");
            CommandsManager.init(true);
            GarlaToCmdRunnerMod.addEvents(List.of(new EventDataFromApp("eventid=t")));
            until(g, () -> g.server.commandLog.contains("say a"));
            // Right after "say a" shows, "say b" must still be missing, so the second wait is not
            // finished in the same tick as the first.
            assertFalse(g.server.commandLog.contains("say b"));
            until(g, () -> g.server.commandLog.contains("say b"));
        } finally {
            removeDebugFiles();
        }
    }
}

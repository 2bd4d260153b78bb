/*
 * Checks how an app line becomes queued, timed commands: load writes a one-event table to
 * config/GarlaTo/commands.json and re-inits CommandsManager in debug mode so that file is read.
 * queue clears the mod's queue, adds the parsed event and flattens its first queued event into
 * strings, with waits shown as "wait N". restore deletes the file and reloads the built-in table
 * after each test, so tests that use built-in events are unaffected. The last test parses an event
 * line on its own.
 */
package LorlaTec;

import static org.junit.jupiter.api.Assertions.*;

import LorlaTec.EventsLogic.EventDataFromApp;
import com.google.gson.Gson;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.TestGame;

/** Script expansion through GarlaToCmdRunnerMod.addEvents with a debug command table, and event parsing. */
class ScriptTest {
    static final Path COMMANDS = Path.of("config/GarlaTo/commands.json");

    /** Loads a debug command table with the script as event "e". */
    static void load(String... script) throws Exception {
        TestGame.fresh();
        Files.createDirectories(COMMANDS.getParent());
        // Gson turns the map into {"commandsMap":{"e":[...]}}, the same shape the debug file has
        // in SessionJobsTest.
        Files.writeString(COMMANDS, new Gson().toJson(Map.of("commandsMap", Map.of("e", script))));
        CommandsManager.init(true);
    }

    /** Queues the event and gives its commands, "wait N" for a delay. */
    static List<String> queue(String line) {
        // Clearing first makes index 0 below the event just added.
        GarlaToCmdRunnerMod.clearCommandsQueue();
        GarlaToCmdRunnerMod.addEvents(List.of(new EventDataFromApp(line)));
        // An entry with time above zero is a delay, anything else a command; e.g. "/wait 7" comes
        // out as "wait 7".
        return GarlaToCmdRunnerMod.eventsList.get(0).stream().map(c -> c.time > 0 ? "wait " + c.time : c.command).toList();
    }

    @AfterEach
    void restore() throws Exception {
        Files.deleteIfExists(COMMANDS);
        CommandsManager.init(false);
        GarlaToCmdRunnerMod.clearCommandsQueue();
    }

    @Test
    void nestedLoopsRepeatTheirBlocksWithWaits() throws Exception {
        load("/loop 2", "/loop 2", "a", "/loop_end", "/wait 7", "/loop_end", "/loop 0", "c", "/loop_end", "b");
        // Trace: the outer loop runs twice over (inner loop: a, a) then wait 7, giving a a wait7 a
        // a wait7; "/loop 0" drops c, and b follows; commands keep no slash.
        assertEquals(List.of("a", "a", "wait 7", "a", "a", "wait 7", "b"), queue("eventid=e"));
    }

    @Test
    void randomPicksOneElementEachTime() throws Exception {
        load("/random", "x", "y", "/random_end", "z");
        Set<String> picked = new HashSet<>();
        // 40 runs: each must give exactly one element of the random block followed by z, and
        // across the runs both x and y must turn up.
        for (int i = 0; i < 40; i++) {
            List<String> run = queue("eventid=e");
            assertEquals("z", run.get(1));
            assertEquals(2, run.size());
            picked.add(run.get(0));
        }
        assertEquals(Set.of("x", "y"), picked);
    }

    @Test
    void badLoopCountOrEmptyRandomDropsItsBlockAndBadWaitItsLine() throws Exception {
        load("/loop x", "a", "/loop_end", "/random", "/random_end", "/wait y", "b");
        // "/loop x" has no number, so a goes with its block; the empty random block adds nothing;
        // "/wait y" is dropped alone, leaving only b.
        assertEquals(List.of("b"), queue("eventid=e"));
    }

    @Test
    void bookAndWitherGoToTheEventTarget() throws Exception {
        TestGame.fresh();
        // Empty settings give targetPlayers the "@a" selector, which both built-in scripts must
        // use.
        SettingsManager.init("");
        // Index 1 is the second command of the built-in script; here the slash is kept.
        assertTrue(queue("eventid=give_enchanted_book").get(1).startsWith("/give @a enchanted_book"));
        // The username follows the mob id directly in the summon line.
        assertTrue(queue("eventid=wither_mob&username=V").get(1).startsWith("/bft_summon @a minecraft:wither V "));
    }

    @Test
    void unknownEventQueuesNothing() throws Exception {
        TestGame.fresh();
        assertEquals(List.of(), queue("eventid=no_such_event&username=V"));
        // A missing translation gives the text "error".
        assertEquals("error", TransManager.getTrans("no_such_event", "EN"));
    }

    @Test
    void parsesEncodedValuesAndSkipsBadPairs() {
        // Keys are case-insensitive and the line is trimmed; %encode_equal% and %encode_amp%
        // decode to = and &; color is ignored, "cost" without a value and "cost=1=2" with two =
        // are both skipped, so Cost stays "".
        EventDataFromApp e = new EventDataFromApp(" EventID=a%encode_equal%b&username=x%encode_amp%y&color=red&lang=ru&cost&cost=1=2 ");
        assertEquals("a=b", e.EventID);
        assertEquals("x&y", e.UserName);
        assertEquals("ru", e.Lang);
        assertEquals("", e.Cost);
    }
}

/*
 * Checks the three table managers directly: broken or empty debug files make CommandsManager and
 * TransManager fall back to their built-in tables, translations pick a language by its code, and
 * SettingsManager maps targetPlayers to a selector. Each test restores the non-debug tables or
 * empty settings in finally, so the running-game tests keep their defaults.
 */
package LorlaTec;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Command table, translations and settings: debug fallbacks, languages, targets. */
class TablesTest {
    static final Path DIR = Path.of("config/GarlaTo");

    @Test
    void badDebugFilesFallBackToBuiltInTables() throws Exception {
        try {
            Files.createDirectories(DIR);
            // Broken JSON, then empty files.
            for (String[] files : new String[][] {{"{\"commandsMap\":{oops", "{\"transMap\":["}, {"", ""}}) {
                // Round one writes broken JSON and round two empty files; each round must give the
                // built-in tables.
                Files.writeString(DIR.resolve("commands.json"), files[0]);
                Files.writeString(DIR.resolve("translations.json"), files[1]);
                CommandsManager.init(true);
                TransManager.init(true);
                // The built-in summon_bees script has exactly two commands.
                assertEquals(2, CommandsManager.getCommands("summon_bees").length);
                assertEquals("summons a good bees!", TransManager.getTrans("summon_bees", "EN"));
            }
        } finally {
            Files.deleteIfExists(DIR.resolve("commands.json"));
            Files.deleteIfExists(DIR.resolve("translations.json"));
            CommandsManager.init(false);
            TransManager.init(false);
        }
    }

    @Test
    void translationFollowsEventLanguage() {
        TransManager.init(false);
        // Language codes match without regard to case ("ru", "ES").
        assertEquals("призывает добрых пчел!", TransManager.getTrans("summon_bees", "ru"));
        assertEquals("invoca abejas amigables!", TransManager.getTrans("summon_bees", "ES"));
        // An unknown language such as "de" falls back to the English text.
        assertEquals("summons a good bees!", TransManager.getTrans("summon_bees", "de"));
    }

    @Test
    void targetPlayersChooseSelector() {
        try {
            SettingsManager.init("{\"targetPlayers\":1}");
            // Of the values tried, only 2 gives "@p"; 1 and 3 both give "@a".
            assertEquals("@a", SettingsManager.instance.getPlayers());
            SettingsManager.init("{\"targetPlayers\":2}");
            assertEquals("@p", SettingsManager.instance.getPlayers());
            SettingsManager.init("{\"targetPlayers\":3}");
            assertEquals("@a", SettingsManager.instance.getPlayers());
        } finally {
            SettingsManager.init("");
        }
    }

    @Test
    void badConfigJsonGivesDefaults() {
        try {
            // The closing brace is missing, so the whole config is dropped and both fields fall
            // back to their defaults.
            SettingsManager.init("{\"targetPlayers\":2,\"isMobGriefing\":false");
            assertEquals("@a", SettingsManager.instance.getPlayers());
            assertTrue(SettingsManager.instance.getIsGriefing());
        } finally {
            SettingsManager.init("");
        }
    }
}

package standin;

import java.io.File;

/**
 * Boots the game with the mod once for all tests, through the same launcher the start uses, and hands each test a
 * fresh single-player world. The game boots in debug mode (config/GarlaTo/debug present), so its key mappings exist;
 * the flag file is removed again right after the boot.
 */
public final class TestGame {
    public static final File DEBUG_FLAG = new File("config/GarlaTo/debug");
    private static Game game;

    /** A new world (the player leaves and joins again) where the player may use commands. */
    public static synchronized Game fresh() throws Exception {
        if (game == null) {
            DEBUG_FLAG.getParentFile().mkdirs();
            // The flag must exist while the game boots so the debug key mappings are made.
            DEBUG_FLAG.createNewFile();
            try {
                game = Game.start(false, false);
            } finally {
                // Removed even if the boot fails, so tests run without debug mode unless they
                // write the flag.
                DEBUG_FLAG.delete();
            }
        } else {
            game.join(false, false);
        }
        // Set on every call, since tests may turn commands off.
        game.server.getWorldData().setAllowCommands(true);
        return game;
    }

    /** Types the command in chat; the server runs it on the next tick. */
    public static void command(String line) {
        game.player.connection.sendCommand(line);
        game.tick();
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }
}

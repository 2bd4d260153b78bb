package GarlaTo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import standin.Game;
import standin.TestGame;

class SmokeTest {
    @Test
    void echo() throws Exception {
        Game game = TestGame.fresh();
        TestGame.command("/test_echo hi");
        assertTrue(game.serverPlayer.chat.contains("Echo : hi"), game.serverPlayer.chat.toString());
    }
}

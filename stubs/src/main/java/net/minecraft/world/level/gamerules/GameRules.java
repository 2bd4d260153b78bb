// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level.gamerules;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final GameRule<Boolean> SEND_COMMAND_FEEDBACK = new GameRule<>("send_command_feedback", true);
    public static final GameRule<Boolean> LOG_ADMIN_COMMANDS = new GameRule<>("log_admin_commands", true);
    public static final GameRule<Boolean> MOB_GRIEFING = new GameRule<>("mob_griefing", true);

    private final Map<GameRule<?>, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.getDefaultValue()); }

    public <T> void set(GameRule<T> rule, T value, MinecraftServer server) { values.put(rule, value); }

    @Override
    public String toString() {
        return SEND_COMMAND_FEEDBACK + "=" + get(SEND_COMMAND_FEEDBACK) + " " + LOG_ADMIN_COMMANDS + "=" + get(LOG_ADMIN_COMMANDS) + " " + MOB_GRIEFING + "=" + get(MOB_GRIEFING);
    }
}

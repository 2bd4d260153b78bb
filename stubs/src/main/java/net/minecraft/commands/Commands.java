// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.EffectCommands;
import net.minecraft.server.permissions.Permission;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** The server's command dispatcher; the game's one command that the mod's scripts need is registered here. */
public class Commands {
    private static final Logger LOGGER = LogManager.getLogger("Commands");
    public static final int LEVEL_GAMEMASTERS = 2;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        EffectCommands.register(dispatcher);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static Predicate<CommandSourceStack> hasPermission(int level) {
        return source -> source.permissions().hasPermission(new Permission(level));
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /** Runs one command line; a syntax error goes back to the source, an unknown command is only logged. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        LOGGER.info("[{}] issued server command: /{}", source.getTextName(), line);
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            // An unknown command is only logged here, whereas the game shows this error to the
            // source like any other syntax error.
            if (e.getType() == BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND) {
                LOGGER.info("unknown command: /{}", line);
                return;
            }
            LOGGER.info("command failed: {}", e.getMessage());
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            LOGGER.error("Command exception: /{}", line, e);
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
        }
    }
}

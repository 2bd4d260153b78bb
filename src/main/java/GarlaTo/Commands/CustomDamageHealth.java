/*
 * Registers a game-master-only command that takes a player selector and a float, then lowers each
 * selected player's health by that amount. The command node passes the resolved players to
 * setHealth. An exception on one player is logged and the loop moves on to the rest.
 */
package GarlaTo.Commands;

import GarlaTo.GarlaToMod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;

public class CustomDamageHealth {
    public static final String name = "bft_damage_health";

    public CustomDamageHealth() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(name).requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(
                Commands.argument("target", EntityArgument.players()).then(
                        Commands.argument("damage", FloatArgumentType.floatArg()).executes(
                                context -> setHealth(EntityArgument.getPlayers(context, "target"), FloatArgumentType.getFloat(context, "damage"))
                        ))));
    }

    /**
     * Subtracts from the current health instead of assigning it, and floatArg has no bounds, so a
     * negative value raises health: 20 health with damage -5 requests 25. Returns 1 however many
     * players were affected.
     */
    public static int setHealth(Collection<ServerPlayer> targetList, float damage) {
        for (ServerPlayer player : targetList) {
            try {
                player.setHealth(player.getHealth() - damage);
            } catch (Exception e) {
                GarlaToMod.logger.info("GarlaToMod command set health error:", e);
            }
        }
        return 1;
    }
}

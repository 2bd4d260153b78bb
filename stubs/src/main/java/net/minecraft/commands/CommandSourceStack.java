// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final PermissionSet permissions;
    private final String textName;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, PermissionSet permissions, String textName, MinecraftServer server) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permissions = permissions;
        this.textName = textName;
        this.server = server;
    }

    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return position; }
    public ServerLevel getLevel() { return level; }
    public PermissionSet permissions() { return permissions; }
    public String getTextName() { return textName; }
    public MinecraftServer getServer() { return server; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw ERROR_NOT_PLAYER.create();
    }

    /** Command feedback shows only while the send_command_feedback rule is on. */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored here; the game also informs other operators when it is
        // true.
        if (entity instanceof Player player && level.getGameRules().get(GameRules.SEND_COMMAND_FEEDBACK))
            player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        // Sent plain and only to a player; the game colours it red and also reaches sources such
        // as the server console.
        if (entity instanceof Player player) player.sendSystemMessage(message);
    }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.WorldData;
import net.minecraftforge.event.TickEvent;

/** A server with one flat level. Commands that players send wait for the next tick, as packets would. */
public class MinecraftServer {
    private final String owner;
    private final GameRules gameRules = new GameRules();
    private final WorldData worldData = new WorldData();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final ServerLevel level = new ServerLevel(this);
    private final Queue<Runnable> received = new ConcurrentLinkedQueue<>();
    /** Every command line the server got from a player. */
    public final List<String> commandLog = new CopyOnWriteArrayList<>();

    /** owner: the single player's name on an integrated server, null on a dedicated one. */
    public MinecraftServer(String owner) { this.owner = owner; }

    public GameRules getGameRules() { return gameRules; }
    public WorldData getWorldData() { return worldData; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public ServerLevel overworld() { return level; }

    /** Operators, everyone once commands are allowed for all, and the owner of a world with commands allowed may use commands. */
    public LevelBasedPermissionSet getProfilePermissions(NameAndId player) {
        boolean owns = player.name().equals(owner) && worldData.isAllowCommands();
        return playerList.isOp(player) || playerList.isAllowCommandsForAllPlayers() || owns ? LevelBasedPermissionSet.OWNER : LevelBasedPermissionSet.ALL;
    }

    public void receiveCommand(ServerPlayer player, String command) {
        received.add(() -> {
            commandLog.add(command);
            commands.performPrefixedCommand(player.createCommandSourceStack(), command);
        });
    }

    public void tick() {
        Runnable task;
        while ((task = received.poll()) != null) task.run();
        level.tick();
        TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(this));
    }
}

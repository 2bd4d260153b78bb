// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, new LinkedHashMap<>());
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public GameRules getGameRules() { return server.getGameRules(); }

    public LevelEntityGetter<Entity> getEntities() { return new LevelEntityGetter<>(entities); }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities)
            if (entity instanceof ServerPlayer player && filter.test(player)) players.add(player);
        return players;
    }

    /**
     * Empty here, unlike the game, where neighbouring blocks are told of the change and may
     * update.
     */
    public void updateNeighborsAt(BlockPos pos, Block block) {
    }
}

// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
    public static class ServerTickEvent {
        public record Post(MinecraftServer server) {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);
        }
    }

    public static class ClientTickEvent {
        public record Post() {
            public static final EventBus<Post> BUS = EventBus.create(Post.class);
        }
    }

    public static class PlayerTickEvent {
        public record Pre(LogicalSide side, Player player) {
            public static final EventBus<Pre> BUS = EventBus.create(Pre.class);
        }
    }
}

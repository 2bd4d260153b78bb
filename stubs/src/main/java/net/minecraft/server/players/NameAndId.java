// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.players;

import java.util.UUID;

public record NameAndId(UUID id, String name) {
}

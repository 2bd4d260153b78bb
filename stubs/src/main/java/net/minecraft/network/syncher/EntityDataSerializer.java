// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}

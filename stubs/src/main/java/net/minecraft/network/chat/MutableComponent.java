// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    /** Chat has no colors here. */
    public MutableComponent withStyle(ChatFormatting color) { return this; }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}

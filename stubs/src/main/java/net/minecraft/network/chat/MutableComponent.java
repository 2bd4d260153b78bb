// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting color;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent withStyle(ChatFormatting color) {
        this.color = color;
        return this;
    }

    public ChatFormatting getColor() { return color; }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}

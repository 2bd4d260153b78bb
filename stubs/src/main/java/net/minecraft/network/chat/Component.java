// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** The few translation keys the project names, with the game's English text. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(switch (key) {
            case "commands.execute.conditional.pass" -> "Test passed";
            case "commands.execute.conditional.fail" -> "Test failed";
            case "commands.summon.failed" -> "Unable to summon entity";
            // Other keys print as themselves; the game has text for every key it knows.
            default -> key;
        });
    }
}

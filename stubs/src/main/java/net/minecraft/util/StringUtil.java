// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.util;

public class StringUtil {
    public static String trimChatMessage(String text) {
        return text.length() > 256 ? text.substring(0, 256) : text;
    }
}

// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.client;

public class Options {
    public String languageCode = "en_us";
}

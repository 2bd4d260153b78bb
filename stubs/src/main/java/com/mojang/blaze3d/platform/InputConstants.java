// Stand-in of the game (Minecraft), written from the project's calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_NUMPAD5 = 325;
    public static final int KEY_HOME = 268;
}

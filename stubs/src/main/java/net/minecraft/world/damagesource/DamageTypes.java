// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.damagesource;

public class DamageTypes {
    public static final DamageType ON_FIRE = new DamageType("onFire");
    public static final DamageType LIGHTNING_BOLT = new DamageType("lightningBolt");
    public static final DamageType FALL = new DamageType("fall");
    public static final DamageType GENERIC_KILL = new DamageType("genericKill");
}

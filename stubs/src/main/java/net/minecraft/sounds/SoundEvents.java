// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent CREEPER_PRIMED = new SoundEvent("entity.creeper.primed");
    public static final SoundEvent CREEPER_HURT = new SoundEvent("entity.creeper.hurt");
    public static final SoundEvent CREEPER_DEATH = new SoundEvent("entity.creeper.death");
    public static final SoundEvent FIRECHARGE_USE = new SoundEvent("item.firecharge.use");
    public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent("item.flintandsteel.use");
}

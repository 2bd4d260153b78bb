// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** Returns false to have the effect taken off the entity. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) { return true; }

    public boolean applyEffectTickClient(Level level, LivingEntity entity, int amplifier) { return true; }

    public boolean shouldApplyEffectTickThisTick(int remainingDuration, int amplifier) { return false; }

    public boolean isInstantenous() { return false; }

    public MobEffectCategory getCategory() { return category; }
}

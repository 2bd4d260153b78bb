// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/** Lies where it was made for its duration, holding its effects. */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float radius;
    private int duration;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityTypes.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    public void setRadius(float radius) { this.radius = radius; }
    public float getRadius() { return radius; }
    /**
     * These four setters drop values the game uses.
     */
    public void setRadiusOnUse(float value) { }
    public void setRadiusPerTick(float value) { }
    public void setWaitTime(int ticks) { }
    public void setPotionDurationScale(float scale) { }
    public void setDuration(int ticks) { duration = ticks; }
    public int getDuration() { return duration; }
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }

    @Override
    public void tick() {
        super.tick();
        // Effects never reach nearby entities here, unlike the game.
        if (tickCount >= duration) discard();
    }
}

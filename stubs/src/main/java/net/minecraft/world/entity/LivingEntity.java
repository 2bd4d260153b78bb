// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public float zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float value) { health = Mth.clamp(value, 0, getMaxHealth()); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }

    /**
     * Always returns true here and replaces any instance of the same effect. The game may refuse
     * an effect, and it merges a new instance with an existing one.
     */
    public boolean addEffect(MobEffectInstance instance) {
        activeEffects.put(instance.getEffect().value(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effect != null && activeEffects.containsKey(effect.value()); }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effect == null ? null : activeEffects.get(effect.value()); }

    public boolean removeEffect(Holder<MobEffect> effect) { return effect != null && activeEffects.remove(effect.value()) != null; }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    /**
     * Does nothing here. In the game, effects that trigger on death act at this point.
     */
    public void triggerOnDeathMobEffects(ServerLevel level, RemovalReason reason) {
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand.asEquipmentSlot()); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Takes the full amount, with no armor and no invulnerability ticks. Death waits for the
        // next tick, whereas the game dies within the hurt call.
        if (!isAlive() || isInvulnerableTo(level, source)) return false;
        setHealth(health - amount);
        return true;
    }

    @Override
    public void kill(ServerLevel level) {
        setHealth(0);
        die(new DamageSource(DamageTypes.GENERIC_KILL, null));
    }

    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        LOGGER.info("{} died", getName().getString());
        if (level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, false);
        // The entity is removed at once, with no death animation.
        remove(RemovalReason.KILLED);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
    }

    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        int damage = Mth.ceil((distance - 3.0) * multiplier);
        return damage > 0 && level() instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, damage);
    }

    public void jumpFromGround() {
        setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
        LivingEvent.LivingJumpEvent.BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /**
     * Silent here; the game plays its generic hurt sound.
     */
    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    protected SoundEvent getDeathSound() { return null; }

    /** Effects run on the server; the client sees them through the game's sync. */
    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel serverLevel) {
            for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
                if (!instance.tickServer(serverLevel, this)) activeEffects.remove(instance.getEffect().value());
            if (health <= 0) die(new DamageSource(DamageTypes.GENERIC_KILL, null));
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        setHealth(input.getFloatOr("Health", health));
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
    }
}

/*
 * Creeper-like monster whose fuse is driven by its own tick timer. On each living tick
 * onAliveTickWork saves the previous timer value for flash interpolation and then runs
 * processFirstTimer. That method advances the fuse while the synced state is at least
 * STATE_FIRST_FUSE and lets it decay otherwise, and firstExplode runs once when the timer reaches
 * firstFuseTime. Ignition by an item or by the IGNITED flag forces the fuse stage, and subclasses
 * change the radius, explosion and tick work through overridable hooks. The powered and ignited
 * flags, the fuse length and the radius are synced or saved with the entity.
 */
package GarlaTo.Entities;

import GarlaTo.GarlaToMod;
import GarlaTo.Entities.Goals.CustomCreeperSwellGoal;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.event.ForgeEventFactory;

public class BaseCreeperCustomExplode extends Monster {
    /**
     * Synced fuse stage: STATE_NO_FUSE (-1) until the fuse starts. Because the fuse check uses >=,
     * subclass stages above STATE_FIRST_FUSE also keep the first timer running.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(BaseCreeperCustomExplode.class, EntityDataSerializers.INT);
    /**
     * Set by a lightning strike; it doubles explosion power and lets this creeper cause a skull
     * drop.
     */
    private static final EntityDataAccessor<Boolean> POWERED = SynchedEntityData.defineId(BaseCreeperCustomExplode.class, EntityDataSerializers.BOOLEAN);
    /**
     * Once true, processFirstTimer forces the state back to STATE_FIRST_FUSE on every living tick
     * whenever the state is lower.
     */
    private static final EntityDataAccessor<Boolean> IGNITED = SynchedEntityData.defineId(BaseCreeperCustomExplode.class, EntityDataSerializers.BOOLEAN);

    /**
     * Number of creeper heads this creeper has caused to drop; canDropMobsSkull allows only the
     * first one, and the count is not saved.
     */
    protected int droppedSkulls;

    /**
     * Timer value copied before the timer advances, so getCreeperFlashIntensity can interpolate
     * between the previous tick and the current one.
     */
    protected int lastActiveTime;

    /**
     * Ticks elapsed on the first fuse. It rises in the fuse stage, drops by one per tick outside
     * it, and is capped at firstFuseTime.
     */
    protected int firstTimeSinceIgnited;
    /**
     * Fuse length in ticks; 30 ticks is 1.5 seconds at 20 ticks per second.
     */
    protected int firstFuseTime = 30;
    protected int firstExplosionRadius;

    public static final int STATE_FIRST_FUSE = 1;
    public static final int STATE_NO_FUSE = -1;

    /**
     * tick can still be called while the entity is not alive, so this flag makes onEntityDieWork
     * run only once.
     */
    protected boolean isDiedEventHappened;
    /**
     * Keeps firstExplode to a single call, because the timer stays pinned at firstFuseTime on
     * later ticks.
     */
    protected boolean isFirstExplodeDone;

    protected boolean canLogOnce = true;

    /**
     * Only the first error per instance is logged, so a tick that fails on every tick does not
     * flood the log.
     */
    protected void logOnce(String message) {
        if (canLogOnce) {
            GarlaToMod.logger.error(message);
            canLogOnce = false;
        }
    }

    public void debug(String msg) { GarlaToMod.logger.info(getClass().getSimpleName() + " debug: " + msg); }

    public BaseCreeperCustomExplode(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);

        // The superclass constructor can already have called registerGoals, which repeats this
        // hook, so the radius is set again once this constructor body runs.
        initBeforeRegisterGoals();
    }

    // call explicitly in this class if need to init before registering goals
    protected void initBeforeRegisterGoals() {
        // Overrides of the init-value methods must not read their own class's fields, because this
        // can run from the superclass constructor before those fields are initialised.
        firstExplosionRadius = getInitValForFirstExplosionRadius();
    }

    /**
     * Default radius 3; it is also the fallback when a save lacks ExplosionRadius.
     */
    protected int getInitValForFirstExplosionRadius() { return 3; }

    /**
     * Hook that runs once, on the first tick after the entity stops being alive; it is empty here.
     */
    protected void onEntityDieWork() { }

    protected void onAliveTickWork() {
        // The snapshot is taken before processFirstTimer changes the timer, which gives the
        // previous-tick value for flash interpolation.
        lastActiveTime = firstTimeSinceIgnited;

        processFirstTimer();
    }

    protected void processFirstTimer() {
        int state = getCreeperState();

        // Once ignited, an entity with no fuse is forced into the first fuse stage and the count
        // restarts at 0.
        if (hasIgnited() && state < STATE_FIRST_FUSE) {
            setCreeperState(STATE_FIRST_FUSE);
            state = STATE_FIRST_FUSE;
            firstTimeSinceIgnited = 0;
        }

        // Outside the fuse stage the timer decays one step per tick instead of resetting. If the
        // fuse stage is entered again without ignition, it resumes partway along.
        if (state >= STATE_FIRST_FUSE) {
            onFirstFuseStateTick();
        } else if (firstTimeSinceIgnited > 0) {
            firstTimeSinceIgnited--;
        }
    }

    protected void onFirstFuseStateTick() {
        // A timer of 0 marks the first fuse tick, so the primed sound plays at the start, on the
        // server only.
        if (firstTimeSinceIgnited == 0) {
            Level lvl = level();
            if (!lvl.isClientSide()) {
                playSound(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
            }
        }

        firstTimeSinceIgnited += 1;

        // With firstFuseTime 30, the explosion fires on the tick the timer reaches 30, and the
        // timer stays pinned there afterwards.
        if (firstTimeSinceIgnited >= firstFuseTime) {
            firstTimeSinceIgnited = firstFuseTime;

            if (!isFirstExplodeDone) {
                isFirstExplodeDone = true;
                firstExplode();
            }
        }
    }

    /**
     * The maximum height from which the entity will not take fall damage.
     */
    public int getMaxFallDistance() {
        // With a target and 20 health, this allows 3 + 19 = 22 blocks; with no target it allows 3.
        return getTarget() == null ? 3 : 3 + (int)(getHealth() - 1.0);
    }

    @Override
    public void tick() {
        // Exceptions from the hooks or from super.tick are caught and logged once; when a hook
        // throws, super.tick is skipped for that tick.
        try {
            if (this.isAlive()) {
                onAliveTickWork();
            } else if (! isDiedEventHappened) {
                isDiedEventHappened = true;
                onEntityDieWork();
            }

            super.tick();
        } catch (Exception ex) {
            logOnce("GarlaTo " + this.getClass().getName() + " tick error: " + ex.getMessage());
        }
    }

    protected void firstExplode() {
        makeExplode(firstExplosionRadius);
    }

    protected void makeExplode(int radius) {
        Level level = level();
        // Explosions run only on a server level. The mob griefing event decides whether blocks
        // break, and a powered creeper doubles the radius, so 3 becomes 6.
        if (!level.isClientSide() && level instanceof ServerLevel serverlevel) {
            Level.ExplosionInteraction explosionMode = ForgeEventFactory.getMobGriefingEvent(serverlevel, this) ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
            float coeff = this.isPowered() ? 2.0F : 1.0F;
            // The entity is marked dead and spreads its cloud and death effects before the blast,
            // and discard then removes it, so it is not ticked again.
            this.dead = true;
            this.spawnLingeringCloud();
            this.triggerOnDeathMobEffects(serverlevel, Entity.RemovalReason.KILLED);
            level.explode(this, getX(), getY(), getZ(), radius * coeff, explosionMode);
            this.discard();
        }
    }

    public void ignite() {
        // This only sets the flag; the next living tick's processFirstTimer switches the state and
        // restarts the timer at 0.
        entityData.set(IGNITED, true);
    }

    public boolean hasIgnited() {
        return entityData.get(IGNITED);
    }

    protected void registerGoals() {
        // The init hook runs first, because this method can be called before the constructor body,
        // and the swell goal takes the radius when it is created.
        initBeforeRegisterGoals();
        registerCustomGoals(true, firstExplosionRadius);
    }

    /**
     * Lower priority numbers win: floating and swelling outrank avoiding cats and ocelots, which
     * outrank melee, wandering and looking around. Players are targeted first, then whoever hurt
     * the creeper.
     */
    protected void registerCustomGoals(boolean isSwellingCanBeCanceled, int explodeRadius) {
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(2, new CustomCreeperSwellGoal(this, isSwellingCanBeCanceled, explodeRadius));
        goalSelector.addGoal(3, new AvoidEntityGoal<>(this, Ocelot.class, 6.0F, 1.0D, 1.2D));
        goalSelector.addGoal(3, new AvoidEntityGoal<>(this, Cat.class, 6.0F, 1.0D, 1.2D));
        goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder setCustomAttributes() {
        // Adds movement speed 0.25 and a follow range of 500 to the standard monster attributes.
        return Monster.createMonsterAttributes()
            .add(Attributes.MOVEMENT_SPEED, 0.25)
            .add(Attributes.FOLLOW_RANGE, 500);
    }

    @Override
    public boolean causeFallDamage(double distance, float damageMultiplier, DamageSource dmgSource) {
        boolean flag = super.causeFallDamage(distance, damageMultiplier, dmgSource);

        // falling shortens the fuse, but never lets it reach the explosion
        firstTimeSinceIgnited += distance * 1.5;
        // The compound assignment truncates, so a timer of 10 after a 4.3-block fall becomes
        // (int)16.45 = 16. With fuse 30, anything above 25 is pulled back to 25.
        if (firstTimeSinceIgnited > firstFuseTime - 5) { firstTimeSinceIgnited = firstFuseTime - 5; }

        return flag;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        // Starts with no fuse, unpowered and unlit; subclasses define their own keys after calling
        // super.
        builder.define(STATE, STATE_NO_FUSE);
        builder.define(POWERED, false);
        builder.define(IGNITED, false);
    }

    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);

        // Powered is written only when true; loading defaults it to false.
        if (entityData.get(POWERED)) {
            compound.putBoolean("powered", true);
        }

        compound.putShort("Fuse", (short)firstFuseTime);
        compound.putByte("ExplosionRadius", (byte)firstExplosionRadius);
        // The timer and state are not saved, so a lit creeper that is reloaded restarts its fuse
        // from 0 on its next tick.
        compound.putBoolean("ignited", hasIgnited());
    }

    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);

        entityData.set(POWERED, compound.getBooleanOr("powered", false));

        // Missing keys fall back to 30 ticks and to the class's initial radius.
        firstFuseTime = compound.getShortOr("Fuse", (short) 30);
        firstExplosionRadius = compound.getByteOr("ExplosionRadius", (byte)getInitValForFirstExplosionRadius());

        // Re-ignition goes through ignite, so the fuse stage is forced again on the next living
        // tick.
        if (compound.getBooleanOr("ignited", false)) {
            ignite();
        }
    }

    public float getCreeperFlashIntensity(float partialTicks) {
        float lerp = Mth.lerp(partialTicks, lastActiveTime, firstTimeSinceIgnited);
        // Divides by firstFuseTime - 2: with fuse 30, a timer of 14 gives 0.5 and a timer of 28
        // reaches 1.0, so values above 1 occur in the last ticks.
        return lerp / (firstFuseTime - 2);
    }

    /**
     * Sets the active target the Goal system uses for tracking
     */
    public void setTarget(@Nullable LivingEntity target) {
        // Goats are never accepted as targets; any other target, including null, is passed on.
        if (!(target instanceof Goat)) {
            super.setTarget(target);
        }
    }

    protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
        return SoundEvents.CREEPER_HURT;
    }

    protected SoundEvent getDeathSound() {
        return SoundEvents.CREEPER_DEATH;
    }

    /**
     * Drops an item at the position of the entity.
     */
    protected void dropCustomDeathLoot(ServerLevel lvl, DamageSource source, boolean recentlyHitIn) {
        super.dropCustomDeathLoot(lvl, source, recentlyHitIn);
        Entity entity = source.getEntity();
        // A head drops only when the killer is another such creeper that is powered and has not
        // yet caused a drop, so each powered killer yields at most one head.
        if (entity != this && entity instanceof BaseCreeperCustomExplode) {
            BaseCreeperCustomExplode creeperEntity = (BaseCreeperCustomExplode)entity;
            if (creeperEntity.canDropMobsSkull()) {
                creeperEntity.increaseDroppedSkulls();
                spawnAtLocation(lvl, Items.CREEPER_HEAD);
            }
        }
    }

    // melee hits deal no damage
    public boolean doHurtTarget(ServerLevel lvl, Entity entityIn) {
        return true;
    }

    public boolean isPowered() {
        return entityData.get(POWERED);
    }

    public int getCreeperState() { return entityData.get(STATE); }

    public void setCreeperState(int state) {
        entityData.set(STATE, state);
    }

    public void thunderHit(ServerLevel lvl, LightningBolt lightningBolt) {
        super.thunderHit(lvl, lightningBolt);
        // The flag is saved, so the doubled explosion power lasts across reloads.
        entityData.set(POWERED, true);
    }

    protected void spawnLingeringCloud() {
        Collection<MobEffectInstance> collection = this.getActiveEffects();
        // The cloud is created only when there are active effects. It copies each effect at a
        // quarter of its duration, waits 10 ticks, and shrinks from radius 2.5 to 0 over 300 ticks
        // (about 0.0083 per tick) and by 0.5 each time it applies.
        if (!collection.isEmpty()) {
            AreaEffectCloud areaEffectCloud = new AreaEffectCloud(this.level(), this.getX(), this.getY(), this.getZ());
            areaEffectCloud.setRadius(2.5F);
            areaEffectCloud.setRadiusOnUse(-0.5F);
            areaEffectCloud.setWaitTime(10);
            areaEffectCloud.setDuration(300);
            areaEffectCloud.setPotionDurationScale(0.25F);
            areaEffectCloud.setRadiusPerTick(-areaEffectCloud.getRadius() / areaEffectCloud.getDuration());

            for(MobEffectInstance effectInstance : collection) {
                areaEffectCloud.addEffect(new MobEffectInstance(effectInstance));
            }

            this.level().addFreshEntity(areaEffectCloud);
        }

    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Any item in the creeper igniters tag lights the creeper, and a fire charge gets its own
        // sound.
        if (itemstack.is(ItemTags.CREEPER_IGNITERS)) {
            SoundEvent soundevent = itemstack.is(Items.FIRE_CHARGE) ? SoundEvents.FIRECHARGE_USE : SoundEvents.FLINTANDSTEEL_USE;
            Level lvl = level();
            lvl.playSound(player, this.getX(), this.getY(), this.getZ(), soundevent, this.getSoundSource(), 1.0F, this.random.nextFloat() * 0.4F + 0.8F);
            if (!lvl.isClientSide()) {
                this.ignite();
                // Igniters that can't be damaged lose one item from the stack; damageable ones
                // such as flint and steel lose one point of durability.
                if (!itemstack.isDamageableItem()) {
                    itemstack.shrink(1);
                } else {
                    itemstack.hurtAndBreak(1, player, hand.asEquipmentSlot());
                }
            }

            return InteractionResult.SUCCESS;
        } else {
            return super.mobInteract(player, hand);
        }
    }

    public boolean canDropMobsSkull() {
        // Only a powered creeper qualifies, and only for the first head it causes.
        return this.isPowered() && this.droppedSkulls < 1;
    }

    public void increaseDroppedSkulls() {
        ++this.droppedSkulls;
    }
}

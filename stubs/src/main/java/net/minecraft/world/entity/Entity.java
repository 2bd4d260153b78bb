// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Entity {
    protected static final Logger LOGGER = LogManager.getLogger("Entity");
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Component customName;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private boolean noGravity;
    private boolean invulnerable;
    public int tickCount;
    public double fallDistance;
    public boolean horizontalCollision;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void snapTo(Vec3 pos) { position = pos; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /** Entities here do not turn: they all face +z. */
    public Vec3 getForward() { return new Vec3(0, 0, 1); }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    /**
     * Always false here, while the game reads these from the entity's shared flags.
     */
    public boolean isShiftKeyDown() { return false; }
    public boolean isSprinting() { return false; }
    public boolean isEffectiveAi() { return !level.isClientSide(); }

    /**
     * Without a custom name this is the type id, not the type's translatable name as in the game.
     */
    public Component getName() { return customName != null ? customName : Component.literal(type.toString()); }
    public void setCustomName(Component name) { customName = name; }

    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }
    public void clearFire() { remainingFireTicks = 0; }

    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }

    /**
     * Ignores the source, while in the game sources such as genericKill get past the invulnerable
     * flag.
     */
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) { return invulnerable; }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    /** Struck by lightning: set alight and hurt. */
    public void thunderHit(ServerLevel level, LightningBolt bolt) {
        igniteForTicks(160);
        hurtServer(level, new DamageSource(DamageTypes.LIGHTNING_BOLT, bolt), 5.0F);
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Plays nothing, unlike the game.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void spawnAtLocation(ServerLevel level, Item item) {
        // Only logs, while the game drops an item entity into the world.
        LOGGER.info("{} drops {} at {}", getName().getString(), item, position);
    }

    /** Burning hurts once a second on the server. */
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            if (level instanceof ServerLevel serverLevel && remainingFireTicks % 20 == 0)
                hurtServer(serverLevel, new DamageSource(DamageTypes.ON_FIRE, null), 1.0F);
            remainingFireTicks--;
        }
    }

    /** Reads the save data (as a summon command's NBT gives it). */
    public void load(CompoundTag tag) {
        // Only these two keys are read, while the game also reads Pos, Motion, Rotation, Fire and
        // CustomName, so a summon tag's position and name are lost here.
        noGravity = tag.getBooleanOr("NoGravity", noGravity);
        invulnerable = tag.getBooleanOr("Invulnerable", invulnerable);
        readAdditionalSaveData(new ValueInput(tag));
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putBoolean("NoGravity", noGravity);
        tag.putBoolean("Invulnerable", invulnerable);
        addAdditionalSaveData(new ValueOutput(tag));
        return tag;
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }
}

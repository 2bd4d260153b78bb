/*
 * Adds a second fuse stage to the single-fuse creeper. When the first fuse finishes, or when
 * SECOND_IGNITED is set, the synced state moves to STATE_SECOND_FUSE and a second timer counts up
 * to secondFuseTime. secondExplode then calls makeExplode with the second radius. firstExplode
 * here only logs, so by default only the second blast does harm, and subclasses add their own
 * first-stage work. The second ignition flag, fuse length and radius are synced or saved alongside
 * the base values.
 */
package GarlaTo.Entities;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class BaseCustomCreeperDoubleExplode extends BaseCreeperCustomExplode {

    private static final EntityDataAccessor<Boolean> SECOND_IGNITED = SynchedEntityData.defineId(BaseCustomCreeperDoubleExplode.class, EntityDataSerializers.BOOLEAN);

    public static final int STATE_SECOND_FUSE = 2;
    public static final int SECOND_FUSE_DEFAULT = 30;

    protected int secondTimeSinceIgnited;
    protected int secondFuseTime = SECOND_FUSE_DEFAULT;
    protected int secondExplosionRadius;

    protected boolean isSecondExplodeDone;

    public BaseCustomCreeperDoubleExplode(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    protected void initBeforeRegisterGoals() {
        super.initBeforeRegisterGoals();

        secondExplosionRadius = getInitValForSecondExplosionRadius();
    }

    protected int getInitValForSecondExplosionRadius() { return 3; }

    protected void onAliveTickWork() {
        super.onAliveTickWork();

        // This runs after the first timer in the same tick, so the tick that sets
        // isFirstExplodeDone also starts the second fuse.
        processSecondTimer();
    }

    protected void processSecondTimer() {
        int state = getCreeperState();

        // When SECOND_IGNITED is set, the rest of the first fuse is skipped, and the first
        // explosion is triggered at once below.
        if ((hasSecondIgnited() || isFirstExplodeDone) && state != STATE_SECOND_FUSE) {
            if (isFirstExplodeDone && ! hasSecondIgnited()) {
                // The state itself is not saved, so setting this saved flag keeps the creeper in
                // the second stage across a reload.
                secondIgnite();
            }

            setCreeperState(STATE_SECOND_FUSE);
            state = STATE_SECOND_FUSE;
        }

        if (state == STATE_SECOND_FUSE) {
            if (! isFirstExplodeDone) {
                isFirstExplodeDone = true;
                firstExplode();
            }
            onSecondFuseStateTick();
        } else {
            // Outside the second stage this timer resets to 0, unlike the first timer, which
            // decays.
            secondTimeSinceIgnited = 0;
        }
    }

    protected void onSecondFuseStateTick() {
        secondTimeSinceIgnited += 1;

        // The second timer is 1 on the tick of the first explosion, so with the default 30 the
        // second blast comes 29 ticks later.
        if (secondTimeSinceIgnited >= secondFuseTime) {
            secondTimeSinceIgnited = secondFuseTime;

            if (!isSecondExplodeDone) {
                isSecondExplodeDone = true;
                secondExplode();
            }
        }
    }

    protected void firstExplode() {
        // The base blast is replaced because makeExplode discards the entity, and that would end
        // the second stage before it began.
        debug("first explode");
    }

    protected void secondExplode() {
        debug("second explode");
        makeExplode(secondExplosionRadius);
    }

    public void secondIgnite() { entityData.set(SECOND_IGNITED, true); }
    public boolean hasSecondIgnited() { return entityData.get(SECOND_IGNITED); }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);

        builder.define(SECOND_IGNITED, false);
    }

    public void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);

        // Saved with the same key types that readAdditionalSaveData reads back.
        compound.putShort("SecondFuse", (short)secondFuseTime);
        compound.putByte("SecondExplosionRadius", (byte)secondExplosionRadius);
        compound.putBoolean("SecondIgnited", hasSecondIgnited());
    }

    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);

        // Missing keys fall back to SECOND_FUSE_DEFAULT and the class's initial second radius.
        secondFuseTime = compound.getShortOr("SecondFuse", (short) SECOND_FUSE_DEFAULT);
        secondExplosionRadius = compound.getByteOr("SecondExplosionRadius", (byte)getInitValForSecondExplosionRadius());
        if (compound.getBooleanOr("SecondIgnited", false)) {
            secondIgnite();
        }
    }
}

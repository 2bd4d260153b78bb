/*
 * Two-stage creeper whose first stage, with radius 6, records the entities inside that radius.
 * During the second fuse it pushes itself and those entities upward each tick, then explodes with
 * the second radius. At both explosions, player positions are resent through CreeperUtility.
 */
package GarlaTo.Entities;

import GarlaTo.GarlaToMod;
import GarlaTo.CreeperUtility;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FlyCreeper extends BaseCustomCreeperDoubleExplode {

    /**
     * Upward speed added on each second-stage tick while vertical speed is at most 2.1.
     */
    private static final float speed = 0.15f;
    /**
     * Filled at the first explosion and reused through the second stage. It is null before that
     * and is not saved, so after a reload only the creeper itself is lifted.
     */
    private List<Entity> targets;

    public FlyCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    protected void triggerSyncEntityPos(Entity target) {
        // Only players are resent, and at their current position.
        if (target instanceof Player) {
            CreeperUtility.setPositionAndUpdate(target, target.getX(), target.getY(), target.getZ());
        }
    }

    @Override
    protected int getInitValForFirstExplosionRadius() {
        return 6;
    }

    protected void firstExplode() {
        super.firstExplode();

        debug("first explode");

        targets = CreeperUtility.getAllEntitiesInRadius(Entity.class, firstExplosionRadius, this);
        for (Entity target : targets) {
            triggerSyncEntityPos(target);
        }

        debug("targets count " + targets.size());
    }

    protected void secondExplode() {
        debug("second explode");

        if (targets != null) {
            for (Entity target : targets) {
                triggerSyncEntityPos(target);
            }
        } else {
            GarlaToMod.logger.error("second explode targets null");
        }

        super.secondExplode();
    }

    @Override
    protected void onSecondFuseStateTick() {
        // The creeper lifts itself before its targets, and the fuse advances afterwards, so
        // everything is lifted once more on the explosion tick.
        setMotion(this);

        if (targets != null) {
            for (Entity target : targets) {
                setMotion(target);
            }
        }

        super.onSecondFuseStateTick();
    }

    private void setMotion(Entity entity) {
        Vec3 motion = entity.getDeltaMovement();

        // The boost applies only while vertical speed is at most 2.1, so this push alone can take
        // it to 2.25 at most.
        if (motion.y <= 2.1) {
            motion = motion.add(new Vec3(0, speed, 0));

            entity.setDeltaMovement(motion);
        }
    }
}

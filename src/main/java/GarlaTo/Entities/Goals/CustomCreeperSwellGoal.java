/*
 * An AI goal that drives the fuse state of a custom creeper. It can run once the creeper already
 * has a nonzero state, or once its target is closer than the configured range. On start it stops
 * navigation and remembers that target. Each tick it sets the first-fuse state while the target is
 * within 7 blocks and in sight, and otherwise may drop back to no fuse. It claims the MOVE flag,
 * so other goals that use that flag do not run at the same time.
 */
package GarlaTo.Entities.Goals;

import GarlaTo.Entities.BaseCreeperCustomExplode;
import GarlaTo.Entities.BaseCustomCreeperDoubleExplode;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class CustomCreeperSwellGoal extends Goal {
    private final BaseCreeperCustomExplode customEntity;
    private final boolean isSwellingCanBeCanceled;
    private final int swellingRangeSq;
    private LivingEntity creeperAttackTarget;

    public CustomCreeperSwellGoal(BaseCreeperCustomExplode entity, boolean isSwellingCanBeCanceled, int swellingRange) {
        this.isSwellingCanBeCanceled = isSwellingCanBeCanceled;
        // The range is stored squared so it can be compared with distanceToSqr directly, with no
        // square root; a range of 5 is stored as 25.
        this.swellingRangeSq = swellingRange * swellingRange;
        this.customEntity = entity;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    public boolean canUse() {
        LivingEntity entity = customEntity.getTarget();
        // Any state above zero keeps the goal usable even when the target is gone or out of range,
        // so a fuse that has started keeps being driven.
        return customEntity.getCreeperState() > 0 || entity != null && this.customEntity.distanceToSqr(entity) < this.swellingRangeSq;
    }

    public void start() {
        this.customEntity.getNavigation().stop();
        // The target is captured only once, and tick uses this copy rather than reading getTarget
        // again, so later target changes are not seen until the goal restarts.
        this.creeperAttackTarget = this.customEntity.getTarget();
    }

    public void stop() {
        this.creeperAttackTarget = null;
    }

    public void tick() {
        // The second fuse stage is left untouched by this goal.
        if (this.customEntity.getCreeperState() != BaseCustomCreeperDoubleExplode.STATE_SECOND_FUSE) {
            // 49.0 is 7 squared, so the first-fuse state is set only within 7 blocks of the
            // captured target, with line of sight. This limit is separate from the swelling range
            // used in canUse.
            if (this.creeperAttackTarget != null && this.customEntity.distanceToSqr(this.creeperAttackTarget) <= 49.0 && this.customEntity.getSensing().hasLineOfSight(this.creeperAttackTarget)) {
                this.customEntity.setCreeperState(BaseCreeperCustomExplode.STATE_FIRST_FUSE);
            } else if (this.isSwellingCanBeCanceled && !this.customEntity.hasIgnited()) {
                // Reversing the swell happens only when cancelling is allowed and the creeper is
                // not ignited; otherwise the state stays as it was.
                this.customEntity.setCreeperState(BaseCreeperCustomExplode.STATE_NO_FUSE);
            }
        }

    }
}

/*
 * A double-explode creeper whose first explosion, on the server only, moves every entity found
 * within the first explosion radius to one shared spot. The first entity goes through a teleport
 * helper, and the position it returns becomes the spot. Later entities land at random offsets
 * around that spot, and the creeper moves there last. The second fuse time defaults to 15 and is
 * read back from save data under SecondFuse.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

public class TeleportCreeper extends BaseCustomCreeperDoubleExplode {
    public static final int SECOND_FUSE_DEFAULT = 15;

    public TeleportCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        this.secondFuseTime = SECOND_FUSE_DEFAULT;
    }

    @Override
    protected int getInitValForFirstExplosionRadius() {
        return 6;
    }

    @Override
    protected void firstExplode() {
        super.firstExplode();
        if (!level().isClientSide()) {
            boolean isNeedInitPos = true;
            Vec3 teleportPos = this.position();
            for (var entity : CreeperUtility.getAllEntitiesInRadius(Entity.class, this.firstExplosionRadius, this)) {
                // Only the first entity chooses the destination; the flag also records whether any
                // entity was found.
                if (isNeedInitPos) {
                    teleportPos = CreeperUtility.teleportEntity(entity, 20, 0, 20, 8, 0, 8, true);
                    isNeedInitPos = false;
                } else {
                    // Each horizontal offset is 0.5 + [0,1.6) − 0.8, which gives −0.3 up to 1.3
                    // from the spot's corner, scattering entities around its middle.
                    CreeperUtility.setPositionAndUpdate(entity, teleportPos.x() + 0.5 + (1.6 * entity.level().getRandom().nextDouble()) - 0.8,
                            teleportPos.y, teleportPos.z() + 0.5 + (1.6 * entity.level().getRandom().nextDouble()) - 0.8);
                }
            }
            // If no entity was found, no destination was chosen, so the creeper stays where it is.
            if (!isNeedInitPos)
                CreeperUtility.setPositionAndUpdate(this, teleportPos.x() + 0.5, teleportPos.y(), teleportPos.z() + 0.5);
        }

    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // A missing SecondFuse entry falls back to 15 rather than 0.
        this.secondFuseTime = compound.getShortOr("SecondFuse", (short) SECOND_FUSE_DEFAULT);
    }
}

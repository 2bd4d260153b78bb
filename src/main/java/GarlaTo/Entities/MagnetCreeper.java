/*
 * A creeper variant that, on every other alive tick, nudges each entity the helper returns for
 * radius 10 toward the creeper's position. It does this by adding a fixed step of 0.057 on each
 * axis to that entity's current motion.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MagnetCreeper extends BaseCreeperCustomExplode {
    private static final float speed = 0.057f;

    public MagnetCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void onAliveTickWork() {
        super.onAliveTickWork();
        // Odd tick counts return early, so the pull is applied at half the tick rate.
        if (tickCount % 2 != 0) return;
        Vec3 creeperPos = position();
        for (var entity : CreeperUtility.getAllEntitiesInRadius(Entity.class, 10, this)) {
            Vec3 motion = entity.getDeltaMovement();
            Vec3 entityPos = entity.position();
            // The step is the same size on each axis whatever the distance. The tests use strict
            // greater-than, so an entity level with the creeper on an axis gets +speed on that
            // axis.
            motion = motion.add(entityPos.x > creeperPos.x ? -speed : speed,
                    entityPos.y > creeperPos.y ? -speed : speed,
                    entityPos.z > creeperPos.z ? -speed : speed);
            entity.setDeltaMovement(motion);
        }

    }
}

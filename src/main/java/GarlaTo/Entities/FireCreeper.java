/*
 * Single-fuse creeper that is immune to fire damage, spreads fire around itself when its first
 * fuse ends, and puts out any fire on itself every living tick.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class FireCreeper extends BaseCreeperCustomExplode {

    public FireCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    public boolean isInvulnerableTo(ServerLevel lvl, DamageSource source) {
        if (source.is(DamageTypeTags.IS_FIRE)) {
            return true;
        }

        return super.isInvulnerableTo(lvl, source);
    }

    protected void firstExplode() {
        super.firstExplode();

        // Runs after the base blast, using the same creeper as its centre.
        CreeperUtility.makeAroundBlocksFire3D(this, 5, 0.5);
    }

    @Override
    protected void onAliveTickWork() {
        super.onAliveTickWork();
        // Fire damage is already refused by isInvulnerableTo; clearing the fire here also keeps
        // the creeper from staying alight.
        if (isOnFire()) {
            clearFire();
        }
    }
}

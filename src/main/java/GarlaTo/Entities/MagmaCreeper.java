/*
 * A creeper variant that takes no fire-tagged damage. Each alive tick it calls a fire helper with
 * the arguments 1 and 0.7 around itself and then clears its own burning. On its first explosion it
 * runs the parent's first-explosion work, then passes the lava and flowing-lava block states with
 * 3, 3, 3, true and 0.4 to a shared liquid-explosion helper.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public class MagmaCreeper extends BaseCreeperCustomExplode {

    public MagmaCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel lvl, DamageSource source) {
        // Fire-tagged sources are rejected here, and every other source falls through to the
        // parent check.
        if (source.is(DamageTypeTags.IS_FIRE))
            return true;
        return super.isInvulnerableTo(lvl, source);
    }

    @Override
    protected void firstExplode() {
        super.firstExplode();
        CreeperUtility.liquidExplosionAtEntityRange(this, Blocks.LAVA.defaultBlockState(),
                Fluids.FLOWING_LAVA.defaultFluidState().createLegacyBlock(), 3, 3, 3, true, 0.4);
    }

    @Override
    protected void onAliveTickWork() {
        super.onAliveTickWork();
        CreeperUtility.makeAroundBlocksFire2D(this, 1, 0.7);
        // Runs after the fire helper, so burning that starts during this tick is cleared in the
        // same tick.
        if (isOnFire()) clearFire();
    }
}

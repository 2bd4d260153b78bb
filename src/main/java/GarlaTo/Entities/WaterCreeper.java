/*
 * A creeper variant that takes no fire-tagged damage and clears its own burning on each alive
 * tick. On its first explosion it runs the parent's first-explosion work, then passes the
 * still-water and flowing-water block states with 2, 2, 2, true and 1.0f to a shared
 * liquid-explosion helper.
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

public class WaterCreeper extends BaseCreeperCustomExplode {

    public WaterCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel lvl, DamageSource source) {
        // Fire-tagged sources are rejected here, and all other sources are left to the parent.
        if (source.is(DamageTypeTags.IS_FIRE))
            return true;
        return super.isInvulnerableTo(lvl, source);
    }

    @Override
    protected void firstExplode() {
        super.firstExplode();
        // The parent's first-explosion work runs before this helper call.
        CreeperUtility.liquidExplosionAtEntityRange(this, Blocks.WATER.defaultBlockState(),
                Fluids.FLOWING_WATER.defaultFluidState().createLegacyBlock(), 2, 2, 2, true, 1.0f);
    }

    @Override
    protected void onAliveTickWork() {
        super.onAliveTickWork();
        // Damage immunity does not stop the entity burning, so the burning state is reset each
        // tick.
        if (isOnFire()) clearFire();
    }
}

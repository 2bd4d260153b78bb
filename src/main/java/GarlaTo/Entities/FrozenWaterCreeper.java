/*
 * A creeper variant that takes no fire-tagged damage and puts out its own burning on each alive
 * tick. On its first explosion it runs the parent's first-explosion work, then passes the water
 * block state and the fixed arguments 10, 5, 10, true and 1.0f to a shared block-explosion helper.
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

public class FrozenWaterCreeper extends BaseCreeperCustomExplode {

    public FrozenWaterCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel lvl, DamageSource source) {
        // Fire-tagged sources are rejected before the parent is asked, and all other sources fall
        // through to the base rules.
        if (source.is(DamageTypeTags.IS_FIRE))
            return true;
        return super.isInvulnerableTo(lvl, source);
    }

    @Override
    protected void firstExplode() {
        super.firstExplode();
        CreeperUtility.blockExplosionAtEntityRange(this, Blocks.WATER.defaultBlockState(), 10, 5, 10, true, 1.0f);
    }

    @Override
    protected void onAliveTickWork() {
        super.onAliveTickWork();
        // Immunity stops fire damage but does not clear the burning state, so that state is reset
        // each tick.
        if (isOnFire()) clearFire();
    }
}

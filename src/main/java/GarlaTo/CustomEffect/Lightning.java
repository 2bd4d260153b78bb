/*
 * Strikes the entity with a real lightning bolt once, on the server; the static helper also serves
 * LightningStorm.
 */
package GarlaTo.CustomEffect;

import GarlaTo.Entities.MathUtility;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class Lightning extends BaseEffect
{
    public static Lightning instance = new Lightning(MobEffectCategory.HARMFUL, 0xFFAA00);
    
    public Lightning(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }
    
    @Override
    public void onPerformEffect(LivingEntity entity, int amplifier)
    {
        super.onPerformEffect(entity, amplifier);
        
        if (!entity.level().isClientSide())
        {
            CreateLightningBoltOnServer(entity);
        }
    }
    
    public static void CreateLightningBoltOnServer(LivingEntity entity)
    {
        // Casts to ServerLevel, so callers must be on the server side, as both callers here check.
        ServerLevel world = (ServerLevel)entity.level();
        LightningBolt boltEntity = EntityTypes.LIGHTNING_BOLT.create(world, EntitySpawnReason.COMMAND);
        // The bolt lands at the bottom center of the block holding the entity's position.
        BlockPos blockPos = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        boltEntity.snapTo(Vec3.atBottomCenterOf(blockPos));
        // Not visual-only, so the bolt does its usual damage rather than being a visual effect.
        boltEntity.setVisualOnly(false);
        world.addFreshEntity(boltEntity);
    }
    
    @Override
    public boolean isInstantenous()
    {
        return true;
    }
}

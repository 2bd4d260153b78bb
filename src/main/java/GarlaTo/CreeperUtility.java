/*
 * Applies server-side world effects around an entity: fire on the ground near it, a block fill
 * clipped to a sphere, a splash of source and flowing liquid, and a random teleport that clears
 * room at the landing spot. It also offers an entity lookup and open-space checks for spawning.
 * Every block-changing method here returns without touching the world on a client-side level.
 * Random placement compares level.getRandom().nextDouble(), which lies in [0, 1), against
 * spawnChance, so a chance of 1.0 places on every eligible position.
 */
package GarlaTo;

import GarlaTo.Entities.MathUtility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class CreeperUtility {

	/**
	 * Walks every position of the inclusive box between the two corners, rolling once per
	 * position.
	 */
	private static void makeBlocksFire(Level worldIn, BlockPos leftBottom, BlockPos rightTop, double spawnChance) {
		if(worldIn.isClientSide())
			return;
		Iterable<BlockPos> blocks = BlockPos.betweenClosed(leftBottom, rightTop);

		for(BlockPos blockPosition : blocks) 
		{
			BlockPos down = blockPosition.below();

			// fire only goes into air blocks that stand on a non-empty block
			if (worldIn.getRandom().nextDouble() <= spawnChance && !worldIn.isEmptyBlock(down) && worldIn.getBlockState(blockPosition).isAir())
			{
				worldIn.setBlock(blockPosition, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
			}
		}
	}

	public static void makeAroundBlocksFire2D(Entity entity, int range, double spawnChance) {
		if(entity.level().isClientSide())
			return;
		BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
		// A flat square at the entity's own height: range 2 gives a 5x5 layer of 25 positions.
		BlockPos leftBottom = position.offset(-range, 0, -range);
		BlockPos rightTop = position.offset(range, 0, range);
		makeBlocksFire(entity.level(), leftBottom, rightTop, spawnChance);
	}

	public static void makeAroundBlocksFire3D(Entity entity, int range, double spawnChance) {
		Level level = entity.level();
		if(level.isClientSide())
			return;
		BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
		// A cube instead of a layer: range 2 gives 5x5x5 = 125 positions, and each still needs a
		// non-empty block beneath it.
		BlockPos leftBottom = position.offset(-range, -range, -range);
		BlockPos rightTop = position.offset(range, range, range);
		makeBlocksFire(level, leftBottom, rightTop, spawnChance);
	}
	

	public static void blockExplosionAtEntityRange(Entity entity, BlockState blockState, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAirOrWater, double spawnChance) 
	{
		Level level = entity.level();
		if(level.isClientSide())
			return;
		BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
		
		// The square of the largest range bounds every offset, so the box is clipped to a sphere
		// of that radius. With ranges 3, 1, 3 the limit is 9: offset (3, 0, 0) is kept, while (3,
		// 1, 0), at 10, is skipped. Along a smaller axis the box edge, not the sphere, is the
		// limit.
		int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);
		radiusSq *= radiusSq;

		for(int x = -rangeX; x <= rangeX; ++x)
		{
			for(int y = -rangeY; y <= rangeY; ++y)
			{
				for(int z = -rangeZ; z <= rangeZ; ++z)
				{
					if(x * x + y * y + z * z > radiusSq)
						continue;
					BlockPos explodeBlockPos = position.offset(x, y, z);
					// With the flag set, any block that is neither air nor a liquid keeps its
					// state, and only the remaining positions go on to the roll.
					if (isReplaceOnlyAirOrWater)
					{
						BlockState state = level.getBlockState(explodeBlockPos);
						if(!state.isAir() && !state.liquid())
						{
							continue;
						}
					}
					if(level.getRandom().nextDouble() <= spawnChance)
					{
						level.setBlock(explodeBlockPos, blockState, Block.UPDATE_ALL_IMMEDIATE);
					}
				}
			}
		}
	}

	public static void liquidExplosionAtEntityRange(Entity entity, BlockState blockStateSource, BlockState blockStateFlowing, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAir, double spawnChance) 
	{
		Level world = entity.level();
		if(world.isClientSide())
			return;
		BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));

		List<BlockPos> sourcePositions = new ArrayList<>();
		// Uses the same clipped-sphere limit as blockExplosionAtEntityRange.
		int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);
		radiusSq *= radiusSq;
		
		boolean isSourceSpawned = false;
		// Each (x, z) column gets at most one source, because the break on acceptance stops that
		// column's downward scan.
		for(int x = -rangeX; x <= rangeX; ++x)
		{
			for(int z = -rangeZ; z <= rangeZ; ++z)
			{
				// Scans from one above the entity down to -rangeY, or only at the entity's own
				// height when rangeY is 0. With rangeY 2 the order is 1, 0, -1, -2, so a failed
				// roll or an occupied spot lets a lower spot in the same column try.
				for(int y = (rangeY == 0 ? 0 : 1); y >= -rangeY; --y)
				{
					if(x * x + y * y + z * z > radiusSq)
						continue;
					// The first accepted spot always gets a source, so at least one is placed
					// whenever any spot qualifies; after that each spot rolls spawnChance.
					if(!isSourceSpawned || world.getRandom().nextDouble() <= spawnChance)
					{
						BlockPos explodeBlockPos = position.offset(x, y, z);
						if(!isReplaceOnlyAir || world.isEmptyBlock(explodeBlockPos))
						{
							sourcePositions.add(explodeBlockPos);
							isSourceSpawned = true;
							break;
						}
					}
				}
			}
		}
		// Each source contributes its whole 3x3x3 neighbourhood, itself included, so 27 entries
		// per source. The neighbourhoods of adjacent sources overlap, so a shared position is
		// listed, and rolled, once per source that reaches it.
		List<BlockPos> flowingPositions = new ArrayList<>(sourcePositions.size() * 4);

		for(BlockPos sourcePos : sourcePositions)
		{
			for(int dx = -1; dx <= 1; ++dx)
				for(int dy = -1; dy <= 1; ++dy)
					for(int dz = -1; dz <= 1; ++dz)
						flowingPositions.add(sourcePos.offset(dx, dy, dz));
			world.setBlock(sourcePos, blockStateSource, Block.UPDATE_ALL_IMMEDIATE);
		}
		for(BlockPos flowingPos : flowingPositions)
		{
			// Skipping source positions keeps the flowing state from overwriting a source,
			// including when isReplaceOnlyAir is false and no emptiness test applies.
			if (sourcePositions.contains(flowingPos)) continue;
			if (world.getRandom().nextDouble() <= spawnChance && (!isReplaceOnlyAir || world.isEmptyBlock(flowingPos)))
			{
				world.setBlock(flowingPos, blockStateFlowing, Block.UPDATE_ALL_IMMEDIATE);
			}
		}
	}

	/**
	 * Returns the entities of the given class inside MathUtility.getArea(self, radius), leaving
	 * out self; a null level is logged and yields an empty list.
	 */
	public static <T extends Entity> List<T> getAllEntitiesInRadius(Class<T> entityClass, float radius, T self) {
		Level level = self.level();
		if(level == null)
		{
			GarlaToMod.logger.error("GarlaToMod getAllEntitiesInRadius world null");
			return new ArrayList<>();
		}
		return level.getEntitiesOfClass(entityClass, MathUtility.getArea(self, radius), entity -> entity != self);
	}

	public static void setPositionAndUpdate(Entity entity, double x, double y, double z)
	{
		// Stopping a pathfinding mob's navigation after the move keeps it from continuing a path
		// planned from its old position.
		entity.teleportTo(x, y, z);
		if(entity instanceof PathfinderMob)
			((PathfinderMob)entity).getNavigation().stop();
	}

	public static Vec3 teleportEntity(Entity entity, int rangeX, int rangeY, int rangeZ, int offsetX, int offsetY, int offsetZ, boolean isOnTop)
	{
		Level level = entity.level();
		if(level.isClientSide())
		{
			return entity.position();
		}
		RandomSource rand = level.getRandom();
		
		// The horizontal offset comes from RandomUtility's ellipsoid helper, with zero on the Y
		// axis. The vertical offset is a separate inclusive draw between offsetY and offsetY +
		// rangeY, and all three are added to the entity position and floored.
		Vec3 ellipsePoint = RandomUtility.getRandomPointAtEllipsoid(rand, offsetX, offsetX + rangeX, 0.0F, 0.0F, offsetZ, offsetZ+rangeZ);
		int x = Mth.floor(entity.getX() + ellipsePoint.x);
		int y = Mth.floor(entity.getY() + RandomUtility.getFromRangeInclusive(rand, offsetY, offsetY + rangeY));
		int z = Mth.floor(entity.getZ() + ellipsePoint.z);

		BlockState state;
		// y is raised after each read, so the result is one above the last block read. Without
		// isOnTop the loop runs once and y rises by one. With it, starting on stone at 64 with air
		// at 65 ends at y = 66.
		do
		{
			state = level.getBlockState(new BlockPos(x, y, z));
			y += 1;
		} while(isOnTop && !state.isAir() && !state.liquid());

		GarlaToMod.logger.info("teleport from: x=" + entity.getX() + ", y=" + entity.getY() + ", z=" + entity.getZ());
		GarlaToMod.logger.info("teleport to: x=" + x + ", y=" + y + ", z=" + z);

		// The blocks at y - 1, y and y + 1 are destroyed with drops before the move, so the entity
		// does not land inside a block; the target is the block's corner, not its centre.
		level.destroyBlock(new BlockPos(x, y, z), true);
		level.destroyBlock(new BlockPos(x, y + 1, z), true);
		level.destroyBlock(new BlockPos(x, y - 1, z), true);
		setPositionAndUpdate(entity, x, y, z);
		return new Vec3(x, y, z);
	}

	
	public static boolean isValidBlockForSpawnCreeper(Level world, BlockPos blockPos)
	{
		// An empty block or any liquid counts as open space.
		return world.isEmptyBlock(blockPos) || world.getBlockState(blockPos).liquid();
	}
	public static boolean isValidCreeperPosition(Level world, BlockPos blockPos)
	{
		// Needs a two-tall opening: both the block and the one above it must be open.
		return isValidBlockForSpawnCreeper(world, blockPos) && isValidBlockForSpawnCreeper(world, blockPos.above());
	}
}

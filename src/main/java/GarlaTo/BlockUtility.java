/*
 * Clears the 3x3 layer of blocks two above an entity's block whenever the centre of that layer
 * blocks movement. It reuses CreeperUtility's empty-or-liquid test to skip spots with nothing to
 * remove.
 */
package GarlaTo;

import GarlaTo.Entities.MathUtility;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockUtility {
	
	public static void ClearUpMovingWay(Entity entity)
	{
		Level level = entity.level();
		ArrayList<BlockPos> blockToCheckList = new ArrayList<>(9);
		Vec3i vec3iPos = MathUtility.convertVec3To3i(entity.position());
		BlockPos basePos = new BlockPos(vec3iPos).offset(0, 2, 0);
		
		
		// A passable centre block ends the call at once, so solid neighbours in the ring are left
		// alone even when they would block the entity.
		if(!level.getBlockState(basePos).blocksMotion())
			return;
		
		for(int offsetX = -1; offsetX <= 1; ++offsetX)
		{
			for(int offsetZ = -1; offsetZ <= 1; ++offsetZ)
			{
				// Nine positions, centre included: offsets -1..1 on X and Z, all at the height of
				// basePos.
				blockToCheckList.add(basePos.offset(offsetX, 0, offsetZ));
			}
		}
		for(BlockPos pos : blockToCheckList)
		{
			if(!CreeperUtility.isValidBlockForSpawnCreeper(level, pos))
			{
				BlockState state = level.getBlockState(pos);
				// Portal frames, bedrock and obsidian are never destroyed; destroyed blocks drop
				// items.
				if(state.blocksMotion() && !state.isPortalFrame(level, pos) && !state.is(Blocks.BEDROCK) && !state.is(Blocks.OBSIDIAN))
				{
					level.destroyBlock(pos, true);
				}
			}
		}
	}
}

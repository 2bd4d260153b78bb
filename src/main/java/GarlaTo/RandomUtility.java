/*
 * Supplies random and position helpers for spawning: an inclusive random integer, a random offset
 * inside the shell between two ellipsoids, and a filter that turns a range of candidate positions
 * into block-centred spawn points that pass a validator, falling back to the base position when
 * none pass.
 */
package GarlaTo;

import GarlaTo.Entities.MathUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class RandomUtility {

	/**
	 * Uniform over left to right inclusive; for example left 2 and right 5 give left + nextInt(4),
	 * so 2 to 5. When right < left it returns left without drawing.
	 */
	public static int getFromRangeInclusive(RandomSource rand, int left, int right) {
		if (right >= left)
			return left + rand.nextInt((right - left) + 1);
		return left; 
	}

	/**
	 * Spherical coordinates with y as the polar axis: a scales x, b scales z and c scales y, so
	 * callers pass the Z radius before the Y radius.
	 */
	private static Vector3f getPointAtEllipsoid(float a, float b, float c, float thetaRad, float phiRad) {
		return new Vector3f(a * Mth.sin(thetaRad) * Mth.cos(phiRad), c * Mth.cos(thetaRad), b * Mth.sin(thetaRad) * Mth.sin(phiRad));
	}

	/**
	 * Returns an offset from the origin, not a world position. One pair of angles gives a point on
	 * the inner and one on the outer ellipsoid; the result starts at the inner point and moves
	 * along the unit direction of those angles by a random share of the gap between the two
	 * points. For a sphere with min 1 and max 3 on every axis the gap is 2, so the distance from
	 * the origin lands between 1 and 3.
	 */
	public static Vec3 getRandomPointAtEllipsoid(RandomSource rand, float minRadiusX, float maxRadiusX, float minRadiusY, float maxRadiusY, float minRadiusZ, float maxRadiusZ) {
		float theta = rand.nextFloat() * (float) Math.PI;
		float phi = rand.nextFloat() * (float) Math.PI * 2.0F;
		Vector3f innerBorder = getPointAtEllipsoid(minRadiusX, minRadiusZ, minRadiusY, theta, phi);
		Vector3f outBorder = getPointAtEllipsoid(maxRadiusX, maxRadiusZ, maxRadiusY, theta, phi);
		float dx = outBorder.x() - innerBorder.x();
		float dy = outBorder.y() - innerBorder.y();
		float dz = outBorder.z() - innerBorder.z();
		float range = Mth.sqrt(dx * dx + dy * dy + dz * dz) * rand.nextFloat();
		return new Vec3(innerBorder.x() + (range * Mth.sin(theta) * Mth.cos(phi)), innerBorder.y() + (range * Mth.cos(theta)), innerBorder.z() + (range * Mth.sin(theta) * Mth.sin(phi)));
	}

	public static List<Vec3> getValidSpawnPointsFromRange(
			Vec3 basePosition, Level world,
			double minRadiusX, double maxRadiusX,
			double minRadiusY, double maxRadiusY,
			double minRadiusZ, double maxRadiusZ,
			BiFunction<Level, BlockPos, Boolean> positionValidator, boolean isOnlyTop) {

		// Swapping each axis so that min <= max lets callers give the radii in either order.
		if (minRadiusX > maxRadiusX) {
			double tmpRadius = minRadiusX;
			minRadiusX = maxRadiusX;
			maxRadiusX = tmpRadius;
		}

		if (minRadiusY > maxRadiusY) {
			double tmpRadius = minRadiusY;
			minRadiusY = maxRadiusY;
			maxRadiusY = tmpRadius;
		}

		if (minRadiusZ > maxRadiusZ) {
			double tmpRadius = minRadiusZ;
			minRadiusZ = maxRadiusZ;
			maxRadiusZ = tmpRadius;
		}

		List<Vec3> positions;

		if (isOnlyTop)
			positions = MathUtility.getPositionsFromRangeAtTop(basePosition, minRadiusX, maxRadiusX, minRadiusY, maxRadiusY, minRadiusZ, maxRadiusZ);
		else
			positions = MathUtility.getPositionsFromRange(basePosition, minRadiusX, maxRadiusX, minRadiusY, maxRadiusY, minRadiusZ, maxRadiusZ);
		List<Vec3> validPositions = new ArrayList<Vec3>();

		// Candidates are checked at their block position, but accepted ones are stored as that
		// block's centre.
		for (Vec3 pos : positions) {
			if (positionValidator.apply(world, new BlockPos(MathUtility.convertVec3To3i(pos))))
				validPositions.add(MathUtility.getCenterAtBlock(pos));
		}

		int size = validPositions.size();
		GarlaToMod.logger.info("found valid positions " + size);
		// The list is never empty: with no valid candidate, the unaltered base position becomes
		// the single entry.
		if (size == 0) {
			GarlaToMod.logger.warn("use base position");
			validPositions.add(basePosition);
		}

		return validPositions;
	}
}

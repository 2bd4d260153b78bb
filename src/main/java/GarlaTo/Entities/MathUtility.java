/*
 * Static geometry helpers for block-grid work. Two builders list positions around the block that
 * contains a base point: one over a box with a cut-out core, and one over a band above the base.
 * Other helpers turn a vector into its block, give the centre of a block in x and z, and build a
 * cube-shaped box around an entity.
 */
package GarlaTo.Entities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MathUtility {
    public static List<Vec3> getPositionsFromRange(Vec3 basePosition, double minRadiusX, double maxRadiusX,
                                                   double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ) {
        // Radii are rounded up, so 2.1 becomes 3. The max values bound the scanned box, and the
        // min values set the excluded core.
        int xMin = Mth.ceil(minRadiusX);
        int xMax = Mth.ceil(maxRadiusX);
        int yMin = Mth.ceil(minRadiusY);
        int yMax = Mth.ceil(maxRadiusY);
        int zMin = Mth.ceil(minRadiusZ);
        int zMax = Mth.ceil(maxRadiusZ);
        Vec3i baseIntPosition = convertVec3To3i(basePosition);
        // The initial capacity, 8·xMax·yMax·zMax, is smaller than the
        // (2·xMax+1)(2·yMax+1)(2·zMax+1) cells scanned, and the list grows past it as needed.
        List<Vec3> targetPos = new ArrayList<>(xMax*2 * yMax*2 * zMax*2);
        for (int x = -xMax; x <= xMax; x++)
            for (int y = -yMax; y <= yMax; y++)
                for (int z = -zMax; z <= zMax; z++) {
                    // A cell is kept only when every axis is at or beyond its min. With min 1 and
                    // max 2 on all axes, (0,2,2) is dropped because x is 0. A min of 0 keeps every
                    // cell.
                    if ((x <= -xMin || x >= xMin) && (y <= -yMin || y >=  yMin) && (z <= -zMin || z >= zMin))
                        targetPos.add(new Vec3(baseIntPosition.getX() + x, baseIntPosition.getY() + y, baseIntPosition.getZ() + z));
                }
        return targetPos;
    }

    public static List<Vec3> getPositionsFromRangeAtTop(Vec3 basePosition, double minRadiusX, double maxRadiusX,
                                                        double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ) {
        int xMin = Mth.ceil(minRadiusX);
        int xMax = Mth.ceil(maxRadiusX);
        int yMin = Mth.ceil(minRadiusY);
        int yMax = Mth.ceil(maxRadiusY);
        int zMin = Mth.ceil(minRadiusZ);
        int zMax = Mth.ceil(maxRadiusZ);
        Vec3i baseIntPosition = convertVec3To3i(basePosition);
        List<Vec3> targetPos = new ArrayList<>(xMax*2 * yMax * zMax*2);
        // y runs only from yMin up to yMax above the base block, never below it.
        for (int x = -xMax; x <= xMax; x++)
            for (int y = yMin; y <= yMax; y++)
                for (int z = -zMax; z <= zMax; z++) {
                    // Only x and z are filtered by their mins, because the y loop already starts
                    // at yMin.
                    if ((x <= -xMin || x >= xMin) && (z <= -zMin || z >= zMin))
                        targetPos.add(new Vec3(baseIntPosition.getX() + x, baseIntPosition.getY() + y, baseIntPosition.getZ() + z));
                }
        return targetPos;
    }

    public static Vec3 getCenterAtBlock(Vec3 pos) {
        // x and z are shifted to the block's middle while y is kept as given, so (3,64,7) becomes
        // (3.5,64,7.5).
        return new Vec3(pos.x + 0.5, pos.y, pos.z + 0.5);
    }

    public static Vec3i convertVec3To3i(Vec3 v) {
        // BlockPos.containing floors each coordinate, so -0.5 maps to -1, not 0.
        return BlockPos.containing(v);
    }

    public static AABB getArea(Entity entity, float radius) {
        // The box reaches radius in each direction from the entity's position, which is its feet,
        // so it is not centred on the body.
        return new AABB(entity.getX() - radius, entity.getY() - radius, entity.getZ() - radius,
                entity.getX() + radius, entity.getY() + radius, entity.getZ() + radius);
    }
}

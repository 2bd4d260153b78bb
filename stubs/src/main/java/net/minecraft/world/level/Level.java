// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A flat world: solid below y 64, air above; changed blocks are kept in a map. */
public abstract class Level {
    private static final Logger LOGGER = LogManager.getLogger("Level");
    public static final int GROUND_Y = 64;

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    /** What an explosion was: where, how strong, of what kind, and what caused it. */
    public record Blast(Entity source, Vec3 pos, float radius, ExplosionInteraction interaction) {
        @Override
        public String toString() { return "radius " + radius + " " + interaction + " at " + pos + " by " + (source == null ? "nothing" : source.getName().getString()); }
    }

    private final boolean clientSide;
    protected final Map<BlockPos, BlockState> changedBlocks;
    protected final List<Entity> entities = new ArrayList<>();
    public final List<Blast> explosions = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    protected Level(boolean clientSide, Map<BlockPos, BlockState> changedBlocks) {
        this.clientSide = clientSide;
        this.changedBlocks = changedBlocks;
    }

    public boolean isClientSide() { return clientSide; }

    public RandomSource getRandom() { return random; }

    public Map<BlockPos, BlockState> getChangedBlocks() { return changedBlocks; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = changedBlocks.get(pos);
        if (state != null) return state;
        int y = pos.getY();
        // Built from y alone, unlike Minecraft, which reads the loaded chunk.
        if (y >= GROUND_Y) return Blocks.AIR.defaultBlockState();
        if (y == GROUND_Y - 1) return Blocks.GRASS_BLOCK.defaultBlockState();
        if (y >= GROUND_Y - 4) return Blocks.DIRT.defaultBlockState();
        return y <= -64 ? Blocks.BEDROCK.defaultBlockState() : Blocks.STONE.defaultBlockState();
    }

    /** Returns false when the spot already holds that state. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, so no neighbour updates or client sync follow, unlike Minecraft.
        if (getBlockState(pos).equals(state)) return false;
        changedBlocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        if (getBlockState(pos).isAir()) return false;
        // Nothing drops even when drop is true, unlike Minecraft.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Always null, unlike Minecraft, which gives the block entity there.
     */
    public BlockEntity getBlockEntity(BlockPos pos) { return null; }

    public Entity getEntity(int id) {
        for (Entity entity : entities)
            if (entity.getId() == id) return entity;
        return null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        // Tests only the position, unlike Minecraft, which takes entities whose bounding box meets
        // the area.
        for (Entity entity : entities)
            if (clazz.isInstance(entity) && !entity.isRemoved() && area.contains(entity.position()) && filter.test(clazz.cast(entity)))
                list.add(clazz.cast(entity));
        return list;
    }

    public List<Entity> getAllEntities() { return entities; }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Only recorded here; Minecraft also runs the blast on entities and blocks.
        Blast blast = new Blast(source, new Vec3(x, y, z), radius, interaction);
        explosions.add(blast);
        LOGGER.info("explosion: {}", blast);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        EntityJoinLevelEvent.BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    /**
     * Silent here, unlike Minecraft.
     */
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Ticks every entity, then takes out the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities))
            if (!entity.isRemoved()) entity.tick();
        for (Entity entity : new ArrayList<>(entities))
            if (entity.isRemoved()) removeEntity(entity);
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) EntityLeaveLevelEvent.BUS.post(new EntityLeaveLevelEvent(entity, this));
    }
}

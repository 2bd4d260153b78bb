// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Strikes on its first tick: what stands within 3 blocks is hit; then it is gone. */
public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel serverLevel && !visualOnly) {
            LOGGER.info("lightning strikes at {}", position());
            AABB area = new AABB(getX() - 3, getY() - 3, getZ() - 3, getX() + 3, getY() + 6, getZ() + 3);
            for (Entity entity : serverLevel.getEntitiesOfClass(Entity.class, area, e -> e != this && !(e instanceof LightningBolt)))
                entity.thunderHit(serverLevel, this);
        }
        // The game's bolt lasts several ticks and sets fires.
        discard();
    }
}

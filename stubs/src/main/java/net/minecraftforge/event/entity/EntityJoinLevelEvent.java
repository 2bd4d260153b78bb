// Stand-in of the loader (Forge), written from the project's calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.bus.EventBus;

/**
 * Not cancellable here, unlike Forge, where cancelling keeps it out.
 */
public class EntityJoinLevelEvent {
    public static final EventBus<EntityJoinLevelEvent> BUS = EventBus.create(EntityJoinLevelEvent.class);
    private final Entity entity;
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() { return entity; }

    public Level getLevel() { return level; }
}

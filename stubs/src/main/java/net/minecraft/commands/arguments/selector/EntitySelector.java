// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** One of @a @p @s @e, or a player's name. */
public class EntitySelector {
    private final String selector;

    public EntitySelector(String selector) { this.selector = selector; }

    public boolean includesEntities() { return selector.equals("@e"); }

    public List<Entity> findEntities(CommandSourceStack source) {
        List<Entity> all = new ArrayList<>();
        for (Entity entity : source.getLevel().getAllEntities())
            if (entity.isAlive()) all.add(entity);
        List<Entity> found = new ArrayList<>();
        // Unlike the game, @r and bracketed filters reach the name match and find nothing, and
        // players come only from the source's level.
        switch (selector) {
            case "@e" -> found.addAll(all);
            case "@a" -> all.stream().filter(e -> e instanceof Player).forEach(found::add);
            case "@s" -> {
                if (source.getEntity() != null) found.add(source.getEntity());
            }
            case "@p" -> all.stream().filter(e -> e instanceof Player)
                    .min(Comparator.comparingDouble(e -> e.position().distanceToSqr(source.getPosition()))).ifPresent(found::add);
            default -> all.stream().filter(e -> e instanceof Player && e.getName().getString().equals(selector)).forEach(found::add);
        }
        return found;
    }
}

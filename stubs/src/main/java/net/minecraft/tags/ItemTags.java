// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.tags;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemTags {
    public static final TagKey<Item> CREEPER_IGNITERS = TagKey.of(Items.FLINT_AND_STEEL, Items.FIRE_CHARGE);
}

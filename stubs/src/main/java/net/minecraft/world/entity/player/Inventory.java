// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** The 36 main slots; slot 0 is the one in hand. */
public class Inventory {
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);

    public NonNullList<ItemStack> getNonEquipmentItems() { return items; }

    /**
     * Always slot 0, not the chosen hotbar slot.
     */
    public ItemStack getSelectedItem() { return items.get(0); }

    public void setSelectedItem(ItemStack stack) { items.set(0, stack); }

    public void setChanged() {
    }
}

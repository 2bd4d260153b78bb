// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class Item {
    private final Identifier id;
    private final int maxDamage;

    Item(String name, int maxDamage) {
        this.id = Identifier.withDefaultNamespace(name);
        this.maxDamage = maxDamage;
    }

    public int getMaxDamage() { return maxDamage; }

    public boolean canGrindstoneRepair(ItemStack stack) { return maxDamage > 0; }

    @Override
    public String toString() { return id.toString(); }
}

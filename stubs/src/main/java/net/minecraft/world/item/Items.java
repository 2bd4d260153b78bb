// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.item;

import java.util.List;

public class Items {
    public static final Item AIR = new Item("air", 0);
    public static final Item FLINT_AND_STEEL = new Item("flint_and_steel", 64);
    public static final Item FIRE_CHARGE = new Item("fire_charge", 0);
    public static final Item CREEPER_HEAD = new Item("creeper_head", 0);
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe", 1561);
    public static final Item STICK = new Item("stick", 0);

    private static final List<Item> ALL = List.of(FLINT_AND_STEEL, FIRE_CHARGE, CREEPER_HEAD, DIAMOND_PICKAXE, STICK);

    /** The item named "name" or "minecraft:name", or null. */
    public static Item byName(String name) {
        for (Item item : ALL)
            if (item.toString().equals(name) || item.toString().equals("minecraft:" + name)) return item;
        return null;
    }
}

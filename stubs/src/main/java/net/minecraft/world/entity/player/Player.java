// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Player extends LivingEntity {
    private static final Logger CHAT = LogManager.getLogger("Chat");
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final NameAndId nameAndId;
    /** Every chat line this player was shown. */
    public final List<String> chat = new ArrayList<>();

    protected Player(Level level, String name) {
        super(EntityTypes.PLAYER, level);
        nameAndId = new NameAndId(UUID.nameUUIDFromBytes(name.getBytes()), name);
    }

    public static AttributeSupplier.Builder createAttributes() { return LivingEntity.createLivingAttributes(); }

    public abstract PermissionSet permissions();

    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public NameAndId nameAndId() { return nameAndId; }

    @Override
    public Component getName() { return Component.literal(nameAndId.name()); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // The main hand is always inventory slot 0 here, since no hotbar slot can be selected.
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setSelectedItem(stack);
        else super.setItemSlot(slot, stack);
    }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        CHAT.info("[CHAT] {}", message.getString());
    }

    /** A dead player stays in the level until it leaves. */
    @Override
    public void die(net.minecraft.world.damagesource.DamageSource source) {
        // Only marks the player dead. Unlike the game, nothing drops and no death message is sent.
        dead = true;
    }
}

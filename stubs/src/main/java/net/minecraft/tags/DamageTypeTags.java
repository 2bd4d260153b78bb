// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = TagKey.of(DamageTypes.ON_FIRE, DamageTypes.LIGHTNING_BOLT);
}

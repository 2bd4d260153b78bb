/*
 * Registers a gamemaster-only Brigadier command that summons entities around every selected
 * target. For each target it asks RandomUtility for candidate positions inside the six offset
 * bounds, keeping only those that pass CreeperUtility's position check. It then creates count
 * entities, each at a randomly chosen candidate. Each entity is built from a fresh copy of the
 * optional NBT with the requested id written in. It then gets the custom name, is added to the
 * command source's level, is counted and is logged. One register method serves both the plain
 * command and the top variant, and the flag reaches the position search unchanged.
 */
package GarlaTo.Commands;

import GarlaTo.CreeperUtility;
import GarlaTo.GarlaToMod;
import GarlaTo.RandomUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.CompoundTagArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/**
 * Command that summons count named entities around each target, at random valid spots inside the
 * given ranges, with optional NBT for each entity.
 */
public class CustomSummonCommand {
    /**
     * Literal used by the two-argument register; the top variant registers the same tree under its
     * own literal.
     */
    public static final String name = "bft_summon";
    /**
     * Uses the vanilla summon failure key, so a bad id shows the same chat text as the built-in
     * summon ("Unable to summon entity" in the tests).
     */
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(Component.translatable("commands.summon.failed"));

    public CustomSummonCommand() {
    }

    /**
     * Matches the usual command registration signature; the build context is not needed, and
     * isOnlyTop is false here.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        register(dispatcher, name, false);
    }

    /**
     * Builds the command under the given name; isOnlyTop keeps the spots at or above each target.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, String commandName, boolean isOnlyTop) {
        // Arguments must be given in this exact order: targets, entity id, name, count (at least
        // 1), then a min/max pair each for X, Y and Z. The tree can already execute at maxZ, using
        // an empty tag; the trailing nbt node is optional and supplies its own tag.
        dispatcher.register(Commands.literal(commandName).
                requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).
                then(Commands.argument("targets", EntityArgument.entities()).
                then(Commands.argument("entity", IdentifierArgument.id()).
                then(Commands.argument("name", StringArgumentType.string()).
                then(Commands.argument("count", IntegerArgumentType.integer(1)).
                then(Commands.argument("minX", FloatArgumentType.floatArg()).
                then(Commands.argument("maxX", FloatArgumentType.floatArg()).
                then(Commands.argument("minY", FloatArgumentType.floatArg()).
                then(Commands.argument("maxY", FloatArgumentType.floatArg()).
                then(Commands.argument("minZ", FloatArgumentType.floatArg()).
                then(Commands.argument("maxZ", FloatArgumentType.floatArg()).
                        executes(
                                (contextExecutes) -> summon(contextExecutes, new CompoundTag(), isOnlyTop)
                        ).
                        then(Commands.argument("nbt", CompoundTagArgument.compoundTag()).
                                executes(
                                        (contextExecutes) -> summon(contextExecutes, CompoundTagArgument.getCompoundTag(contextExecutes, "nbt"), isOnlyTop)
                                )
                        )
                ))))))))))
        );
    }

    /**
     * Each entity gets the NBT, the name and a random spot from the valid ones around its target.
     * Returns how many entities were summoned.
     */
    public static int summon(CommandContext<CommandSourceStack> context, CompoundTag nbt, boolean isOnlyTop) throws CommandSyntaxException {
        // Every entity goes into the level of whoever ran the command, even when a target stands
        // in another level.
        ServerLevel lvl = context.getSource().getLevel();
        String entityId = IdentifierArgument.getId(context, "entity").toString();
        String entityName = StringArgumentType.getString(context, "name");
        int count = IntegerArgumentType.getInteger(context, "count");
        // Running total across all targets, e.g. two targets with count 3 give 6; it becomes the
        // command result.
        int summoned = 0;
        for (Entity target : EntityArgument.getEntities(context, "targets")) {
            // The bounds are offsets from this target's position, re-read for each target so every
            // target gets its own candidate list.
            List<Vec3> positions = RandomUtility.getValidSpawnPointsFromRange(target.position(), lvl,
                    FloatArgumentType.getFloat(context, "minX"), FloatArgumentType.getFloat(context, "maxX"),
                    FloatArgumentType.getFloat(context, "minY"), FloatArgumentType.getFloat(context, "maxY"),
                    FloatArgumentType.getFloat(context, "minZ"), FloatArgumentType.getFloat(context, "maxZ"),
                    CreeperUtility::isValidCreeperPosition, isOnlyTop);
            for (int i = 0; i < count; i++) {
                // Each pick is independent, so several entities can land on the same spot; nextInt
                // needs the list to be non-empty.
                Vec3 pos = positions.get(lvl.getRandom().nextInt(positions.size()));
                // Copying keeps the shared template free of the id and of anything loading writes,
                // so every entity starts from the user's tag.
                CompoundTag tag = nbt.copy();
                // Written after the copy, so it overrides any "id" the user put in the NBT.
                tag.putString("id", entityId);
                // The callback moves each loaded entity to the chosen spot before it is returned.
                Entity entity = EntityType.loadEntityRecursive(tag, lvl, EntitySpawnReason.COMMAND, (loaded) -> {
                    loaded.snapTo(pos);
                    return loaded;
                });
                // A null entity means the id or tag could not be built; throwing stops the rest of
                // the loop, while entities already added stay in the world.
                if (entity == null) {
                    throw ERROR_FAILED.create();
                }
                // Set after loading, so the command's name wins over any name in the NBT; the
                // tests find summoned entities by this name.
                entity.setCustomName(Component.literal(entityName));
                lvl.addFreshEntity(entity);
                summoned++;
                GarlaToMod.logger.info("GarlaToMod summoned " + entityId + " at " + pos);
            }
        }
        // Brigadier reports this number as the command's result.
        return summoned;
    }
}

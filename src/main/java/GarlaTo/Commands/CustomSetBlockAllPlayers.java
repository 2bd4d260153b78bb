/*
 * Registers a game-master-only command that places a given block state at a fixed offset from
 * every player in the source's level, with the setblock modes destroy, keep and replace. With no
 * mode or with replace, any clearable block entity at the target is emptied before placement.
 * Destroy breaks the existing block first, and keep goes ahead only where the target is empty.
 * Each player is handled on their own, so a rejected or failed position is logged and skipped
 * without stopping the others.
 */
package GarlaTo.Commands;

import GarlaTo.GarlaToMod;
import GarlaTo.Entities.MathUtility;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Predicate;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.commands.SetBlockCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.phys.Vec3;

public class CustomSetBlockAllPlayers {
    public static final String name = "bft_set_block_all_players";
    /**
     * Mode used when no mode literal follows the block state. It has the same effect as the
     * explicit replace branch.
     */
    public static SetBlockCommand.Mode modeBase = SetBlockCommand.Mode.REPLACE;

    public CustomSetBlockAllPlayers() {
    }

    /**
     * Keep reuses REPLACE and adds a predicate that accepts only empty targets. setBlock compares
     * the mode only against DESTROY, so keep differs from replace only through that predicate.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(Commands.literal(name).
                requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).
                then(
                        Commands.argument("block_offset", Vec3Argument.vec3()).
                                then(
                                        Commands.argument("block_state", BlockStateArgument.block(context)).
                                                executes(
                                                        (contextExecutes) -> setBlock(contextExecutes.getSource(), Vec3Argument.getVec3(contextExecutes, "block_offset"), BlockStateArgument.getBlock(contextExecutes, "block_state"), modeBase, null)
                                                ).
                                                then(Commands.literal("destroy").
                                                        executes(
                                                                (contextExecutes) -> setBlock(contextExecutes.getSource(), Vec3Argument.getVec3(contextExecutes, "block_offset"), BlockStateArgument.getBlock(contextExecutes, "block_state"), SetBlockCommand.Mode.DESTROY, null)
                                                        )
                                                ).
                                                then(Commands.literal("keep").
                                                        executes(
                                                                (contextExecutes) -> setBlock(contextExecutes.getSource(), Vec3Argument.getVec3(contextExecutes, "block_offset"), BlockStateArgument.getBlock(contextExecutes, "block_state"), SetBlockCommand.Mode.REPLACE, (blockInWorld) -> blockInWorld.getLevel().isEmptyBlock(blockInWorld.getPos()))
                                                        )
                                                ).
                                                then(Commands.literal("replace").
                                                        executes(
                                                                (contextExecutes) -> setBlock(contextExecutes.getSource(), Vec3Argument.getVec3(contextExecutes, "block_offset"), BlockStateArgument.getBlock(contextExecutes, "block_state"), SetBlockCommand.Mode.REPLACE, null)
                                                        )
                                                )
                                )
                )
        );
    }

    /**
     * A null predicate means no precondition. Both the player position and the offset go through
     * MathUtility.convertVec3To3i before they are added. For example, a player converted to (10,
     * 64, -3) with offset (0, -1, 0) targets (10, 63, -3).
     */
    public static int setBlock(CommandSourceStack source, Vec3 offset, BlockInput state, SetBlockCommand.Mode mode, Predicate<BlockInWorld> predicate) {
        ServerLevel serverLevel = source.getLevel();
        // The filter accepts every player, so all players in this level are visited, while players
        // in other levels are not.
        for (Player player : serverLevel.getPlayers((p) -> true)) {
            Vec3 playerPos = player.position();
            Vec3i playerBlockPos = MathUtility.convertVec3To3i(playerPos);
            BlockPos pos = new BlockPos(playerBlockPos).offset(MathUtility.convertVec3To3i(offset));
            // A failing check, as with keep on a non-empty target, logs and skips only this
            // player's position.
            if (predicate != null && !predicate.test(new BlockInWorld(serverLevel, pos, true))) {
                GarlaToMod.logger.error("GarlaToMod: command custom setblock validate block error");
                continue;
            }
            boolean isNeedPlace;
            if (mode == SetBlockCommand.Mode.DESTROY) {
                serverLevel.destroyBlock(pos, true);
                // After destroyBlock, placement is needed unless both the requested state and the
                // current block are air. Destroy with air as the state therefore places nothing.
                isNeedPlace = !state.getState().isAir() || !serverLevel.getBlockState(pos).isAir();
            } else {
                // Non-destroy modes empty any Clearable block entity at the target before
                // replacing it. Placement is then always attempted.
                BlockEntity block = serverLevel.getBlockEntity(pos);
                if (block instanceof Clearable) {
                    Clearable clearable = (Clearable) block;
                    clearable.clearContent();
                }
                isNeedPlace = true;
            }
            // UPDATE_CLIENTS sends the change to clients. Neighbours are updated separately
            // below, and only after a placement succeeds.
            if (isNeedPlace && !state.place(serverLevel, pos, Block.UPDATE_CLIENTS)) {
                GarlaToMod.logger.error("GarlaToMod: command custom setblock validate block error");
                continue;
            }
            // This also runs when no placement was needed, notifying neighbours with the requested
            // block even if destroy left air.
            serverLevel.updateNeighborsAt(pos, state.getState().getBlock());
        }
        // Returns 1 regardless of how many players were processed or skipped.
        return 1;
    }
}

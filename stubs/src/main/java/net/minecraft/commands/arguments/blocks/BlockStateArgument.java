// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** A block by its id. */
public class BlockStateArgument implements ArgumentType<BlockInput> {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_BLOCK = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown block type '" + id + "'"));

    public static BlockStateArgument block(CommandBuildContext context) { return new BlockStateArgument(); }

    @Override
    public BlockInput parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        Identifier id = IdentifierArgument.read(reader);
        Block block = Blocks.byId(id);
        if (block == null) {
            reader.setCursor(start);
            throw ERROR_UNKNOWN_BLOCK.createWithContext(reader, id);
        }
        // Only the id is read, so the bracketed properties and NBT data the game accepts after it
        // are left unread here.
        return new BlockInput(block.defaultBlockState());
    }

    public static BlockInput getBlock(CommandContext<?> context, String name) { return context.getArgument(name, BlockInput.class); }
}

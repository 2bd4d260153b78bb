package GarlaTo.Commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

/**
 * Same as CustomSummonCommand, but the spots are only at or above each target.
 */
public class CustomSummonCommandAtTop {
    public static final String name = "bft_summon_top";

    public CustomSummonCommandAtTop() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Uses the whole argument tree of bft_summon; only the name and the at-or-above flag
        // differ.
        CustomSummonCommand.register(dispatcher, name, true);
    }
}

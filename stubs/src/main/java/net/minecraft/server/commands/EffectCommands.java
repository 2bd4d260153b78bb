// Stand-in of the game (Minecraft), written from the project's calls.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.Collection;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/** effect give <targets> <effect> [seconds] [amplifier] [hideParticles] */
public class EffectCommands {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_EFFECT = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown effect: " + id));
    private static final SimpleCommandExceptionType ERROR_GIVE_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to apply this effect (target is either immune to effects, or has something stronger)"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The hideParticles value is parsed but never read, so particles always show, while the
        // game hides them when it is true; the game also accepts infinite in place of seconds.
        dispatcher.register(Commands.literal("effect").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)).then(
                Commands.literal("give").then(Commands.argument("targets", EntityArgument.entities()).then(
                        Commands.argument("effect", IdentifierArgument.id()).executes(c -> give(c, null, 0))
                                .then(Commands.argument("seconds", IntegerArgumentType.integer(1, 1000000)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                                        .then(Commands.argument("amplifier", IntegerArgumentType.integer(0, 255)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier")))
                                                .then(Commands.argument("hideParticles", BoolArgumentType.bool()).executes(c -> give(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"))))))))));
    }

    /** An instantaneous effect lasts as many ticks as seconds are given; the rest last 20 ticks a second (30 s by default). */
    private static int give(CommandContext<CommandSourceStack> context, Integer seconds, int amplifier) throws CommandSyntaxException {
        Identifier id = IdentifierArgument.getId(context, "effect");
        Holder<MobEffect> effect = ForgeRegistries.MOB_EFFECTS.getHolder(id).orElseThrow(() -> ERROR_UNKNOWN_EFFECT.create(id));
        boolean instant = effect.value().isInstantenous();
        int duration = seconds == null ? (instant ? 1 : 600) : (instant ? seconds : seconds * 20);
        Collection<? extends Entity> targets = EntityArgument.getEntities(context, "targets");
        int count = 0;
        for (Entity target : targets)
            if (target instanceof LivingEntity living && living.addEffect(new MobEffectInstance(effect, duration, amplifier))) count++;
        if (count == 0) throw ERROR_GIVE_FAILED.create();
        int applied = count;
        // Always states the count, while the game names the target when only one is affected.
        context.getSource().sendSuccess(() -> Component.literal("Applied effect " + id + " to " + applied + " targets"), true);
        return count;
    }
}

/*
 * Registers a gamemaster-only Brigadier command that echoes its one string argument back to the
 * calling player as a system message. One reserved argument value makes it fail with a command
 * error instead of echoing.
 */
package GarlaTo.Commands;

import GarlaTo.GarlaToMod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public class TestCommand{
   private static final String name = "test_echo";

   public static void register(CommandDispatcher<CommandSourceStack> dispatcher){
      dispatcher.register(Commands.literal(TestCommand.name)
         .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
         .then(Commands.argument("message", StringArgumentType.string())
            .executes((context) -> {
               TestCommand.sendMessage(context.getSource(), StringArgumentType.getString(context, "message"));
               // Returning 1 reports one success to Brigadier.
               return 1;
            }
         ))
      );
   }

   private static void sendMessage(CommandSourceStack source, String message) throws CommandSyntaxException{
      GarlaToMod.logger.info("execute test command echo");
      
      // The match is exact and case-sensitive, and it runs before the player lookup, so it fails
      // for any source.
      if(message.equals("trigger_test_fail")){
         MutableComponent trans = Component.translatable("commands.execute.conditional.fail");
         SimpleCommandExceptionType fail = new SimpleCommandExceptionType(trans);

         throw fail.create();
      }
      
      // A non-player source, such as the console, makes this throw, so nothing is echoed.
      ServerPlayer player = source.getPlayerOrException();
      MutableComponent messageContent = Component.literal("Echo : " + message);
      player.sendSystemMessage(messageContent);
      // True also broadcasts this feedback to other operators.
      source.sendSuccess(() -> Component.translatable("commands.execute.conditional.pass"), true);
   }
}

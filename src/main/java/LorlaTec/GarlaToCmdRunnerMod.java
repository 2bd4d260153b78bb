package LorlaTec;

import LorlaTec.Data.CommandData;
import LorlaTec.EventsLogic.EventDataFromApp;
import LorlaTec.EventsLogic.EventNotify;
import LorlaTec.EventsLogic.EventSocketReader;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.util.StringUtil;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Turns the command scripts configured for incoming app events into queued command lists, and
 * sends commands as the local player.
 */
public final class GarlaToCmdRunnerMod
{

    public static final Logger logger = LogManager.getLogger();


	public static Map<String,KeyMapping> eventKeyTriggerDict = new HashMap<>();
	public static Map<String,Boolean> keyManager = new HashMap<>();

	/**
	 * Each inner list holds one event's expanded commands, in script order.
	 */
	public static List<List<CommandData>> eventsList = new ArrayList<>();

    

	 // key to debug custom keys
	public static KeyMapping debugKey;
	public static String debugKeyName = "debugKey";


	public static void setup()
	{
		logger.info("GarlaToCmdRunner: config setup");
		SettingsManager.init("");
		var isDebug = SettingsManager.instance.isDebug();
		CommandsManager.init(isDebug);
		TransManager.init(isDebug);
	}

	public static void clearCommandsQueue()
	{
		// The list is replaced, not cleared, so anyone still holding the old list keeps its
		// contents.
		eventsList = new ArrayList<List<CommandData>>();
	}

	public static void sendCommand(String text, LocalPlayer player)
	{
		if(player == null)
		{
			logger.error("GarlaToCmdRunner sendCommand: player null");
			return;
		}
		// Whitespace is collapsed and the text is cut to chat length. The leading slash is dropped
		// because the connection takes the command without it.
		text = StringUtil.trimChatMessage(StringUtils.normalizeSpace(text.trim()));

		if (text.startsWith("/"))
			text = text.substring(1);

		player.connection.sendCommand(text);
		
	}

	public static void setGameRuleGriefing(LocalPlayer entity)
	{
		if (entity == null)
		{
			logger.info("GarlaToCmdRunner: player null, skip set game rule mobGriefing");
			return;
		}
		if(SettingsManager.instance != null)
		{
			var isGriefingParam = SettingsManager.instance.getIsGriefing();
			
			if (Minecraft.getInstance().level == null) {
				logger.info("GarlaToCmdRunner: world null, skip set game rule mobGriefing");
				return;
			}
			if (isGriefingParam)
			{
				sendCommand("/gamerule mob_griefing true",entity);
			}
			else
			{
				sendCommand("/gamerule mob_griefing false",entity);
			}
		}
	}

	/**
	 * In singleplayer, tell is always allowed. On a remote server, it needs gamemaster permission.
	 */
	static public boolean canPlayerUseTell()
	{
		if(Minecraft.getInstance().hasSingleplayerServer())
		{
			return true;
		}else{
			var player = Minecraft.getInstance().player;
			return player != null && hasOP(player.permissions());
		}
	}

	static private boolean hasOP(PermissionSet perms)
	{
		return perms.hasPermission(Permissions.COMMANDS_GAMEMASTER);
	}

	static public void setGameRules(LocalPlayer entity)
	{
		logger.info("GarlaToCmdRunner: try to set game rules");
		
		if (Minecraft.getInstance().level == null) {
			logger.info("GarlaToCmdRunner: world null, skip set game rules");
			return;
		}
		// Without an integrated server, rules can only be changed by sending commands, and only
		// with op. With one, they are set directly on the server.
		var server = Minecraft.getInstance().getSingleplayerServer();
		if(server == null)
		{
			if (hasOP(entity.permissions()))
			{
				sendCommand("/gamerule send_command_feedback false",entity);
				sendCommand("/gamerule log_admin_commands false",entity);
				setGameRuleGriefing(entity);
				
			}
		}else{
			server.getWorldData().setAllowCommands(true);
			var players = server.getPlayerList();
			if (!players.isAllowCommandsForAllPlayers()) {
				logger.info("GarlaToCmdRunner: IntegratedServer enable cheats");
				server.getPlayerList().setAllowCommandsForAllPlayers(true);
			}
			
			var permissions = server.getProfilePermissions(entity.nameAndId());
			if (!permissions.hasPermission(Permissions.COMMANDS_GAMEMASTER)) {
				logger.info("GarlaToCmdRunner: Set PermissionLevel COMMANDS_GAMEMASTER (2)");
				server.getPlayerList().setAllowCommandsForAllPlayers(true);
				entity.setPermissions(LevelBasedPermissionSet.GAMEMASTER);
			}

			server.getGameRules().set(GameRules.SEND_COMMAND_FEEDBACK, false, server);
			server.getGameRules().set(GameRules.LOG_ADMIN_COMMANDS, false, server);
			
			// Missing settings mean griefing stays on, matching the default of getIsGriefing.
			var isGriefingParam = SettingsManager.instance == null || SettingsManager.instance.getIsGriefing();
			server.getGameRules().set(GameRules.MOB_GRIEFING, isGriefingParam, server);
			
		}
	}

	static public void safeSetGameRules()
	{
		try
		{
			var player = Minecraft.getInstance().player;
			if(player == null)
			{
				logger.error("GarlaToCmdRunner player null, skip rules");
				return;
			}
			setGameRules(player);
		}catch(Exception e)
		{
			logger.info("GarlaToCmdRunner->safeSetGameRules: error",e);
		}
		
	}

	static public void runCommand(String command)
	{
		logger.info("GarlaToCmdRunner: try to run command {}", command);
		var entity = Minecraft.getInstance().player;
		if (entity == null)
		{
			logger.info("GarlaToCmdRunner: player null, skip command");
			return;
		}
		sendCommand(command, entity);
	}

	static public void addEvents(List<EventDataFromApp> list)
	{
		for (var event : list) {
			try {
				// Checked per event, so events that arrive without permission are answered with a
				// need-op message and dropped.
				if (canPlayerUseTell()) {
					eventsList.add(getCommands(event)
							.stream().map(data -> new CommandData(data.command.replace("%target%",
									SettingsManager.instance.getPlayers()), data.time))
							.collect(Collectors.toList()));
					EventNotify.instance.notify(event);
				} else {
					EventSocketReader.instance.sendNeedOpMsg();
				}
			}catch (Exception e) {
				logger.info("GarlaToCmdRunner: process event error: ", e);
			}
		}
	}

	private static CommandData processWaitCommand(String command) {
		// Skips the six characters of "/wait ", so "/wait 40" gives 40. A non-number throws, and
		// getCommands then drops that line.
		var number = command.substring(6);
		logger.info("GarlaToCmdRunner wait: target line number {}", number);
		var time = Long.parseLong(number.trim());
		logger.info("GarlaToCmdRunner wait: parsed number {}", time);
		return new CommandData("", time);
	}

	private static int processLoopCommand(String[] commands, int startIndex, List<String> commandsResult) {
		// A stray end marker has no block of its own to skip.
		if (startIndex >= commands.length || commands[startIndex].startsWith("/loop_end"))
			return startIndex;
	
		// Skips the six characters of "/loop ", so "/loop 3" repeats the block three times. A
		// negative count behaves like 0.
		var number = commands[startIndex].substring(6);
		logger.info("GarlaToCmdRunner loop: target line number {}", number);
		long count = 0;
		try {
			count = Long.parseLong(number.trim());
		} catch (NumberFormatException e) {
			// A count that is not a number skips the whole block, like a count of 0.
			logger.error("GarlaToCmdRunner loop: bad number {}", number);
		}
		logger.info("GarlaToCmdRunner loop: parsed number {}", count);
		var i = startIndex;
		// A count of 0 still walks the block once to find its end, but adds nothing.
		for (var n = 0; n < Math.max(count, 1); n++) {
			logger.info("GarlaToCmdRunner: loop iteration {}", n);
			i = startIndex + 1;
			var loopCommands = new ArrayList<String>();
			while (i < commands.length) {
				if (commands[i].startsWith("/loop_end")) {
					logger.info("GarlaToCmdRunner: loop end");
					break;
				}
				// Handlers return the index of the last line they used, so adding 1 moves to the
				// next unread line.
				i = 1 + processCommandBlock(commands, i, loopCommands);
			}
			if (n < count)
				commandsResult.addAll(loopCommands);
		}
	
		// Returns the index of the end marker, or the array length if there is none, so the
		// caller's increment steps past it.
		return i;
	}

	private static int processRandomCommand(String[] commands, int startIndex, List<String> commandsResult) {
		if (startIndex >= commands.length)
			return startIndex;
	
		var i = startIndex + 1;
		var randomCommands = new ArrayList<String>();
		while (i < commands.length) {
			if (commands[i].startsWith("/random_end")) {
				logger.info("GarlaToCmdRunner: random end");
				break;
			}
			logger.info("GarlaToCmdRunner: random element");
			// Entries are taken as literal lines; a loop or random block inside is not expanded.
			randomCommands.add(commands[i]);
			i++;
		}
	
		// A block with no entries adds nothing, and its end marker is still skipped.
		if (!randomCommands.isEmpty()) {
			var rnd = new Random();
			var index = rnd.nextInt(randomCommands.size());
			commandsResult.add(randomCommands.get(index));
		}
	
		return i;
	}

	/**
	 * Returns the index of the last line consumed: startIndex for a plain command, or the end
	 * marker of a block.
	 */
	private static int processCommandBlock(String[] commands, int startIndex, List<String> commandsResult) {
		if (commands == null) {
			logger.info("GarlaToCmdRunner: commands block error: null");
			return startIndex;
		}
		if (startIndex < commands.length) {
			var command = commands[startIndex];
			if (command == null) {
				logger.info("GarlaToCmdRunner: command error: null");
				return startIndex;
			}
			logger.info("GarlaToCmdRunner: command block: {}", command);
			// A stray "/loop_end" also matches here. processLoopCommand returns it unchanged, so
			// it is skipped without output.
			if (command.startsWith("/loop")) {
				logger.info("GarlaToCmdRunner: loop start");
				return processLoopCommand(commands, startIndex, commandsResult);
			} else if (command.startsWith("/random")) {
				logger.info("GarlaToCmdRunner: random start");
				return processRandomCommand(commands, startIndex, commandsResult);
			} else {
				commandsResult.add(command);
			}
		}
	
		return startIndex;
	}

	private static CommandData processCommandParameters(String command, long time, EventDataFromApp event) {
		command = command.replace("%name%", event.UserName);
		return new CommandData(command, time);
	}
	

	private static List<CommandData> getCommands(EventDataFromApp event) {
		logger.info("GarlaToCmdRunner: try to add event {}", event);
	
		var commandsList = new ArrayList<String>();
		var commands = CommandsManager.getCommands(event.EventID);
	
		// The loop variable is moved to the last consumed line, so the loop's own increment starts
		// the next block.
		for (var i = 0; i < commands.length; i++) {
			try {
				i = processCommandBlock(commands, i, commandsList);
			} catch (Exception e) {
				logger.error("GarlaToCmdRunner process block command error: ", e);
			}
		}
	
		var processedCommands = new ArrayList<CommandData>();
		for (var command : commandsList) {
			try {
				// Wait lines become empty commands carrying only a time. All other lines get time
				// 0, with %name% replaced by the event's user name.
				if (command.startsWith("/wait"))
					processedCommands.add(processWaitCommand(command));
				else
					processedCommands.add(processCommandParameters(command, 0, event));
	
				logger.info("GarlaToCmdRunner: added {}", command);
			} catch (Exception e) {
				logger.error("GarlaToCmdRunner process command error: ", e);
			}
		}
	
		return processedCommands;
	}

	static public void onRegisterKeyMappingsEvent(RegisterKeyMappingsEvent event)
	{
		logger.info("GarlaToCmdRunner: init keyManager");
		if(SettingsManager.instance == null)
		{
			SettingsManager.init("");
		}
		
		if (SettingsManager.instance.isDebug()) {
			// Debug keys exist only while the debug marker file is present at registration. Each
			// key is mapped to the file path it reads from.
			eventKeyTriggerDict.put("config/GarlaTo/events_key.txt", new KeyMapping(
					"Trigger event num5", InputConstants.KEY_NUMPAD5, KeyMapping.Category.CREATIVE));
			
			
			for (var entry : eventKeyTriggerDict.entrySet()) {
				var key = entry.getKey();
				var val = entry.getValue();
				keyManager.put(key, false);
				try {
					var file = new File(key);
					file.getParentFile().mkdirs();
					if (!Files.exists(file.toPath())) 
					{
						// Creates the event file empty if it is missing, so the path always exists
						// once registered.
						new PrintWriter(key).close();
					}
				} catch (IOException e) {
					logger.info("GarlaToCmdRunner file create error: ",e);
				}
				event.register(val);
			}

			debugKey= new KeyMapping("reload langs and commands", InputConstants.KEY_HOME, KeyMapping.Category.CREATIVE);
			keyManager.put(debugKeyName,false);
			event.register(debugKey);
		}
		
	}

}

/*
 * Announces a received event in chat: it looks up the event's translated text and builds a tellraw
 * command that shows a fixed tag, the user name and that text. The command is sent as the local
 * player, and when there is no player it is only written to the log.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class EventNotify {
    public static final EventNotify instance = new EventNotify();

	public void notify(EventDataFromApp event) {
		String msg = TransManager.getTrans(event.EventID, event.Lang);
        
        GarlaToCmdRunnerMod.logger.info("EventNotify: {}", msg);
        
        // '@p' is the target selector when no settings manager exists.
        String targetPlayers = "@p";
        if (SettingsManager.instance != null)
            targetPlayers = SettingsManager.instance.getPlayers();
        
        // escape the user name so it stays inside its JSON string
        String userName = event.UserName.replace("\\", "\\\\").replace("\"", "\\\"");
        
        // The JSON array has three text parts: an italic light-purple tag, the green user name
        // followed by a space, and the white message.
        StringBuilder sb = new StringBuilder()
            .append(String.format("/tellraw %s [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},", targetPlayers))
            .append(String.format("{\"text\":\"%s \",\"color\":\"green\"},", userName))
            .append(String.format("{\"text\":\"%s\",\"color\":\"white\"}]", msg));
        
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) {
            GarlaToCmdRunnerMod.logger.error("notify player null");
            GarlaToCmdRunnerMod.logger.info("event: " + sb);
        } else {
            GarlaToCmdRunnerMod.sendCommand(sb.toString(), player);
        }
    }
}

/*
 * Drives the client side of the mod from player tick events and entity join and leave events. On
 * each client tick it polls hotkeys and reopens the event socket once more than 3000 ms have
 * passed since the last reconnect. Once more than 40 ms have passed since the last batch, it
 * drains the socket's chat queues and events and then moves the queued command lists forward by
 * the elapsed time. When a new local player id joins, it clears the queues and closes the socket.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.CommandsManager;
import LorlaTec.Data.CommandData;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public final class EventRenderer {
    /**
     * Number of join or leave errors still allowed into the log.
     */
    private static int logLimit = 10;
    /**
     * Time in ms of the last batch; -1 until the first client tick.
     */
    private static long lastTime = -1;
    /**
     * Time in ms of the last reconnect; -1 until the second client tick.
     */
    private static long lastReconnect = -1;
    private static int lastPlayerId = 0;
    
    // work with only one timer-related command
    private static void onTickRunCommandsFromList(List<CommandData> list, long dt) {
        if (list == null)
            return;
        int i = 0;
        boolean isTimerEndAtThisTick = false;
        List<CommandData> itemsToDelete = new ArrayList<CommandData>();
        // Commands run in list order. An untimed command runs at once, and the first timed one has
        // dt taken off its time; if time is left, it blocks everything after it. A second timed
        // item in the same call stops the walk without being decremented. Example with dt=120 and
        // [A 0, B 100, C 0, D 50]: A runs, B drops to -20 and runs, C runs, and D waits untouched;
        // the next call with dt=50 takes D to 0 and runs it.
        while (i < list.size()) {
            CommandData item = list.get(i);
            try {
                // timed command
                if (item.time > 0) {
                    if (isTimerEndAtThisTick)
                        break;
                    item.time -= dt;
                    if (item.time > 0) {
                        // continue waiting for time to pass
                        break;
                    }
                    
                    isTimerEndAtThisTick = true;
                }
                
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner triggered timer {}", item.command);
                
                if (!"".equals(item.command))
                    GarlaToCmdRunnerMod.runCommand(item.command);
                
                // Finished and failed items are removed only after the walk, so indices stay valid
                // while it runs.
                itemsToDelete.add(item);
                i++;
            } catch (Exception e) {
                i++;
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner onTickRunCommandsFromList:", e); 
                e.printStackTrace();
                
                itemsToDelete.add(item);
                // some error in this event 
            }
        }
        
        list.removeAll(itemsToDelete);
    }
    
    private static void onTick(long dt) {
        if (GarlaToCmdRunnerMod.eventsList == null)
            return;
            
        // Walks backwards so that removing an emptied list does not shift lists not yet visited; a
        // list that throws is dropped whole.
        for (int i = GarlaToCmdRunnerMod.eventsList.size()-1; i >= 0; i--) {
            try {
                List<CommandData> list = GarlaToCmdRunnerMod.eventsList.get(i);
                onTickRunCommandsFromList(list, dt);
                
                if (list.isEmpty()) {
                    GarlaToCmdRunnerMod.eventsList.remove(i);
                }
            } catch (Exception e) {
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onTick:", e);
                e.printStackTrace();
                GarlaToCmdRunnerMod.eventsList.remove(i);
            }
            
        }
    }
    
    /**
     * keyManager holds an armed flag for each key name. The flag is cleared when the action fires
     * and set again only after the key is released, so holding a key fires it once.
     */
    private static void processKeys() {
        try {
            if (GarlaToCmdRunnerMod.eventKeyTriggerDict == null || GarlaToCmdRunnerMod.keyManager == null)
                return;

            for (Map.Entry<String, KeyMapping> entry : GarlaToCmdRunnerMod.eventKeyTriggerDict.entrySet()) {
                String key = entry.getKey();
                KeyMapping val = entry.getValue();
                boolean isDown = val.isDown();
                boolean isDownOnce = GarlaToCmdRunnerMod.keyManager.get(key);
                
                if (isDown && isDownOnce) {
                    GarlaToCmdRunnerMod.logger.info("GarlaTo: event from {} triggered", key);
                    GarlaToCmdRunnerMod.keyManager.put(key, false);
                    
                    GarlaToCmdRunnerMod.safeSetGameRules();
                    // The map key also serves as the path of the event file, which is read here
                    // without being cleared.
                    EventReader.instance.readEvent(key, false);
                }
                if (!isDown && !isDownOnce) {
                    GarlaToCmdRunnerMod.keyManager.put(key, true);
                }
            }
            
            KeyMapping debugKey = GarlaToCmdRunnerMod.debugKey;
            if (debugKey != null) {
                String name = GarlaToCmdRunnerMod.debugKeyName;
                boolean isDown = debugKey.isDown();
                boolean isDownOnce = GarlaToCmdRunnerMod.keyManager.get(name);
                
                if (isDown && isDownOnce) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner reload translates and commands");
                    GarlaToCmdRunnerMod.keyManager.put(name, false);
                    
                    // The debug key reloads commands and translations with the current debug
                    // setting.
                    boolean isDebug = SettingsManager.instance.isDebug();
                    CommandsManager.init(isDebug);
                    TransManager.init(isDebug);
                }
                if (!isDown && !isDownOnce) {
                    GarlaToCmdRunnerMod.keyManager.put(name, true);
                }
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processKeys: ", e); 
            e.printStackTrace();
        }
    }
    
    private static void processChatQueue() {
        try {
            // Queued chat commands are sent as the local player after game rules are set. With no
            // player, the method returns before it handles the no-op messages below.
            List<String> list = EventSocketReader.instance.getChatMessages();
            if (!list.isEmpty()) {
                LocalPlayer entity = Minecraft.getInstance().player;
                if (entity == null) {
                    GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue player null (msg check)");
                    return;
                }
                GarlaToCmdRunnerMod.safeSetGameRules();
                for (String s : list)
                    GarlaToCmdRunnerMod.sendCommand(s, entity);
            }
            
            // These components are only shown on the local client and are not sent as commands.
            List<Component> listComponents = EventSocketReader.instance.getNoOpChatMessages();
            if (listComponents.isEmpty()) {
                return;
            }
            
            LocalPlayer entity = Minecraft.getInstance().player;
            if (entity != null) {
                for (Component s : listComponents)
                    entity.sendSystemMessage(s);
            }
            else
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue player null (components check)");
        } catch (Exception ex) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner processChatQueue unexpected error", ex); 
        }
    }
    
    private static void processEventSource() {
        // Game rules are set only when the socket read reported new events.
        if (EventSocketReader.instance.readEvents())
            GarlaToCmdRunnerMod.safeSetGameRules();
    }
    
    private static void limitedLogError(Exception e) {
        // Logs only the first 10 errors overall; after that, callers only print the stack trace.
        if (logLimit > 0) {
            logLimit--;
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner onEntityLeave: ", e);
        }
    }

    public static void onPlayerTick(TickEvent.PlayerTickEvent.Pre event) {
        if (event.side().isServer())
            return;
        // Server-side ticks are ignored. The first client tick only stamps lastTime and the second
        // only stamps lastReconnect, so work starts on the third tick.
        if (lastTime == -1) {
            lastTime = System.currentTimeMillis();
            return;
        }
        if (lastReconnect == -1) {
            lastReconnect = System.currentTimeMillis();
            return;
        }

        processKeys();

        long dtReconnect = System.currentTimeMillis() - lastReconnect;
        try {
            // lastReconnect moves only after initSocket returns, so if it throws, the next tick
            // tries again at once.
            if (dtReconnect > 3000) {
                EventSocketReader.instance.initSocket();
                lastReconnect = System.currentTimeMillis();
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onPlayerTick:", e);
            e.printStackTrace();
        }

        long dt = System.currentTimeMillis() - lastTime;
        try {
            // If the last batch ran 30 ms ago, nothing happens here. Once dt passes 40, the whole
            // elapsed time goes to onTick, so timers follow wall-clock time. A dead player skips
            // the chat and socket work, but timers still count down.
            if (dt > 40) {
                if (event.player().isAlive()) {
                    processChatQueue();
                    processEventSource();
                }
                
                onTick(dt);
                lastTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner Renderer onPlayerTick queue:", e);
            e.printStackTrace();
        }
    }
    
    /**
     * Drops queued commands and chat, closes the socket and resets the welcome message; the
     * reconnect check in onPlayerTick reopens the socket later.
     */
    private static void resetModInit() {
        GarlaToCmdRunnerMod.clearCommandsQueue();
        EventSocketReader.instance.clearChatQueue();
        
        EventSocketReader.instance.isNeedChatOnStatusChanged = false;
        EventSocketReader.instance.closeSocket();
        EventSocketReader.instance.resetIsNeedShowWelcomeMessage();
    }
    
    // remembers the current player id so a later join with a new id resets the mod state
    public static void onEntityLeave(EntityLeaveLevelEvent event) {
        try {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null)
                return;
            
            lastPlayerId = player.getId();
        } catch (Exception e) {
            limitedLogError(e);
            e.printStackTrace();
        }
    }

    public static void onEntityJoin(EntityJoinLevelEvent event) {
        try {
			LocalPlayer player = Minecraft.getInstance().player;
            if (player == null)
                return;
            
            int playerId = player.getId();
            // Resets only when the joining entity is the local player and its id differs from the
            // one recorded, so other entities joining, or the same player id seen again, change
            // nothing.
            if (playerId != lastPlayerId && event.getEntity().getId() == playerId) {
                lastPlayerId = playerId;
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner onEntityJoin " + player.getName() );
                
                resetModInit();
            }
        } catch (Exception e) {
            limitedLogError(e);
            e.printStackTrace();
        }
    }
}

/*
 * Links the game to a companion app over a local WebSocket and hands what arrives to the game
 * thread. Incoming JSON messages of type "event" are queued for `readEvents`, and messages of type
 * "config" reload settings and game rules. Connection and welcome notices go into one of two chat
 * queues. Players who may use the tell command get `/tellraw` command strings, and other players
 * get prebuilt chat components. `initSocket` is meant to be called repeatedly: it creates a client
 * when none exists or the old one has closed, and callers drain the queues between calls.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;
import LorlaTec.Data.SocketMessage;
import LorlaTec.SettingsManager;
import LorlaTec.TransManager;

import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public final class EventSocketReader {
    /**
     * The single shared instance; every field below belongs to it.
     */
    public static final EventSocketReader instance = new EventSocketReader();

    /**
     * Null before the first `initSocket` and after `forceCloseSocket` or `closeSocket`; replaced
     * by a brand-new client on each reconnect attempt.
     */
    private WebSocketClient socket;

    /**
     * Filled from socket callbacks in `processSocketMessage` and drained on the caller's side by
     * `readEvents`, so the concurrent queue carries the hand-off between threads.
     */
    private final ConcurrentLinkedQueue<EventDataFromApp> eventQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds complete `/tellraw` command strings built by `buildChatMessage`, used when the player
     * has the right to run the tell command.
     */
    private final ConcurrentLinkedQueue<String> chatQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds ready-made styled components that can be shown without running any command, used when
     * the player lacks that right.
     */
    private final ConcurrentLinkedQueue<Component> chatQueueNoOp = new ConcurrentLinkedQueue<>();

    /**
     * Kept false after a retry finds the old client closed, so repeated failing attempts do not
     * flood the log; set back to true on the first creation and whenever a connection opens.
     */
    private boolean isNeedLogOnConnecting = true;
    private boolean isNeedShowWelcomeMessage = true;
    /**
     * Set to true only in `onOpen`, so the disconnect notice appears only after a connection
     * actually succeeded; each new attempt in `initSocket` clears it.
     */
    public boolean isNeedChatOnStatusChanged;

    public void clearChatQueue() {
        chatQueue.clear();
        chatQueueNoOp.clear();
    }

    /**
     * Empties the queue into a list and passes it to `addEvents` even when the list is empty;
     * returns true only if at least one event was taken.
     */
    public boolean readEvents() {
        var list = new ArrayList<EventDataFromApp>();
        EventDataFromApp eventItem;
        while ((eventItem = eventQueue.poll()) != null)
            list.add(eventItem);

        GarlaToCmdRunnerMod.addEvents(list);
        return list.size() > 0;
    }

    /**
     * Polls until the queue is empty; messages added after the final null poll stay queued for the
     * next call.
     */
    public List<String> getChatMessages() {
        var list = new ArrayList<String>();
        String s;
        while ((s = chatQueue.poll()) != null)
            list.add(s);
        return list;
    }

    public List<Component> getNoOpChatMessages() {
        var list = new ArrayList<Component>();
        Component s;
        while ((s = chatQueueNoOp.poll()) != null)
            list.add(s);
        return list;
    }

    /**
     * Types other than "event" and "config" are ignored. Malformed JSON, or a message without a
     * type (a switch on a null String throws), is caught and only logged.
     */
    private void processSocketMessage(String data) {
        try {
            Gson json = new Gson();
            var socketMessage = json.fromJson(data, SocketMessage.class);
            switch (socketMessage.type) {
                case "event" -> eventQueue.add(new EventDataFromApp(socketMessage.data));
                case "config" -> {
                    // New settings are loaded first, so the game rules reapplied next are based on
                    // them.
                    SettingsManager.init(socketMessage.data);
                    GarlaToCmdRunnerMod.safeSetGameRules();
                }
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket process message: ", e);
        }
    }

    /**
     * Example: msg "hi" and color "green" give a command that prints the fixed italic light-purple
     * prefix followed by "hi" in green.
     */
    private String buildChatMessage(String msg, String color) {
        return String.format("/tellraw @s [{\"text\":\"[Chaos Tricks] \",\"italic\":true,\"color\":\"light_purple\"},{\"text\":\"%s\",\"color\":\"%s\"}]", msg, color);
    }

    private void chatMessage(String msg, String color) {
        chatQueue.add(buildChatMessage(msg, color));
    }

    private void chatMessageNoOp(String msg, ChatFormatting color) {
        chatQueueNoOp.add(Component.literal("[Chaos Tricks] " + msg).withStyle(color));
    }

    public void sendNeedOpMsg() {
        var lang = TransManager.getLangUI();
        var msgOp = TransManager.getTrans("msg_need_op", lang);
        chatMessageNoOp(msgOp, ChatFormatting.YELLOW);
    }

    /**
     * Picks the command route or the component route according to the player's current rights; the
     * color name is used only on the command route.
     */
    private void sendMessageWithCheckingRights(String msg, String color) {
        if (GarlaToCmdRunnerMod.canPlayerUseTell())
            chatMessage(msg, color);
        else chatMessageNoOp(msg, ChatFormatting.WHITE);
    }

    public void resetIsNeedShowWelcomeMessage() {
        isNeedShowWelcomeMessage = true;
    }

    /**
     * The flag is cleared before the work, so a failure inside is not retried on later calls until
     * `resetIsNeedShowWelcomeMessage` is called.
     */
    private void processWelcomeMessage() {
        if (!isNeedShowWelcomeMessage) return;
        isNeedShowWelcomeMessage = false;
        try {
            GarlaToCmdRunnerMod.safeSetGameRules();
            String msg1, msg2, msg3, msgURL;
            var lang = TransManager.getLangUI();
            var settings = SettingsManager.instance;
            // First run: the flag is switched off before the notices go out. A player with rights
            // gets the notices as commands sent at once, bypassing the queue; any other player
            // gets queued components followed by the need-op notice.
            if (settings != null && settings.isFirstRun()) {
                settings.disableIsFirstRun();
                if (GarlaToCmdRunnerMod.canPlayerUseTell()) {
                    msg1 = buildChatMessage(TransManager.getTrans("first_run_notify0", lang), "white");
                    msg2 = buildChatMessage(TransManager.getTrans("first_run_notify1", lang), "white");
                    msg3 = buildChatMessage(TransManager.getTrans("first_run_notify2", lang), "white");
                    var player = Minecraft.getInstance().player;
                    GarlaToCmdRunnerMod.sendCommand(msg1, player);
                    GarlaToCmdRunnerMod.sendCommand(msg2, player);
                    GarlaToCmdRunnerMod.sendCommand(msg3, player);
                    msgURL = "/tellraw @s [{\"text\":\"https://modsite.example/how-to-install/\",\"color\":\"white\"}]";
                    GarlaToCmdRunnerMod.sendCommand(msgURL, player);
                } else {
                    msg1 = TransManager.getTrans("first_run_notify0", lang);
                    msg2 = TransManager.getTrans("first_run_notify1", lang);
                    msg3 = TransManager.getTrans("first_run_notify2", lang);
                    chatMessageNoOp(msg1, ChatFormatting.WHITE);
                    chatMessageNoOp(msg2, ChatFormatting.WHITE);
                    chatMessageNoOp(msg3, ChatFormatting.WHITE);
                    msgURL = "\"https://modsite.example/how-to-install/\"";
                    chatMessageNoOp(msgURL, ChatFormatting.WHITE);
                    sendNeedOpMsg();
                }
            } else {
                msg1 = TransManager.getTrans("run_notify", lang);
                sendMessageWithCheckingRights(msg1, "white");
            }
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket welcome message: ", e);
            // Reports the failure in chat in red through the same rights check.
            sendMessageWithCheckingRights("welcome message error", "red");
        }
    }

    /**
     * The welcome check runs on every call, even when the socket is already connected.
     */
    public void initSocket() {
        processWelcomeMessage();
        try {
            if (socket != null) {
                // still connecting or already connected: nothing to do
                if (socket.getReadyState() == ReadyState.NOT_YET_CONNECTED
                        || socket.isOpen() || socket.isClosing()) return;
                // Reached only when the previous client has fully closed. It is dropped before a
                // new one is built, and logging and status chat are turned off so quiet retries
                // stay silent.
                forceCloseSocket();
                if (isNeedLogOnConnecting) GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket is already created");
                isNeedLogOnConnecting = false;
                isNeedChatOnStatusChanged = false;
            } else {
                // No client existed yet, so the coming attempt is logged.
                isNeedChatOnStatusChanged = false;
                isNeedLogOnConnecting = true;
            }

            if (isNeedLogOnConnecting) GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket try to connect");
            var uri = new URI("ws://127.0.0.1:13715/garlato");
            // Callbacks run on the WebSocket library's own thread, so they only touch the
            // concurrent queues and the flags.
            socket = new WebSocketClient(uri) {
                @Override
                public void onMessage(String msg) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket get message: " + msg);
                    processSocketMessage(msg);
                }

                @Override
                public void onOpen(ServerHandshake handshake) {
                    GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket opened connection");
                    isNeedChatOnStatusChanged = true;
                    isNeedLogOnConnecting = true;
                    // ask the app for the current settings
                    socket.send((new SocketMessage("config", "")).toString());
                    sendMessageWithCheckingRights(TransManager.getTrans("connected_notify",
                            TransManager.getLangUI()), "green");
                    if (!GarlaToCmdRunnerMod.canPlayerUseTell())
                            sendNeedOpMsg();
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // After a failed retry, closing is neither logged nor announced, because both
                    // flags are still false.
                    if (isNeedLogOnConnecting)
                        GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket closed connection");
                    if (isNeedChatOnStatusChanged)
                        sendMessageWithCheckingRights(TransManager.getTrans("disconnected_notify",
                                TransManager.getLangUI()), "red");
                }

                @Override
                public void onError(Exception e) {
                    if (isNeedLogOnConnecting)
                        GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket", e);
                }
            };
            // `connect` returns without waiting; the result is reported later through `onOpen`,
            // `onError` and `onClose`.
            socket.connect();
        } catch(Exception e) {
            // A failure while building the client discards it, so the next call starts from the
            // branch for a missing socket.
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner websocket initiating: ", e);
            forceCloseSocket();
        }
    }

    /**
     * Errors from closing are swallowed and the reference is always cleared, so the next
     * `initSocket` treats it as a first connection and turns logging back on.
     */
    public void forceCloseSocket() {
        try {
            if (socket != null) socket.close();
        } catch (Exception ignore) {}
        socket = null;
    }

    /**
     * A socket that is open or still connecting is closed, and the reference is cleared either way
     * unless close throws.
     */
    public void closeSocket() {
        // A socket that has already closed is dropped without a log line.
        try {
            if (socket != null && !socket.isClosed()) {
                GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket try to closing");
                socket.close();
            }
            socket = null;
        } catch (Exception e) {
            GarlaToCmdRunnerMod.logger.error("websocket initiating: ", e);
        }
    }

    /**
     * Closes the socket when the object is finalized; `super.finalize` runs in `finally` even if
     * closing throws.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        try {
            GarlaToCmdRunnerMod.logger.info("GarlaToCmdRunner: websocket finalize");
            closeSocket();
        } finally {
            super.finalize();
        }
    }
}

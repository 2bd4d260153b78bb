// Stand-in of the event app (the desktop app that sends events), written from the project's calls.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The app's WebSocket server on 127.0.0.1:13715, path /garlato. It answers a config request with the settings JSON from its
 * command line and sends each line of standard input as an event.
 */
public class EventApp extends WebSocketServer {
    private static final Logger LOGGER = LogManager.getLogger("EventApp");
    public static final String DEFAULT_SETTINGS = "{\"targetPlayers\":1,\"isMobGriefing\":true}";
    private final String settings;
    /** Every message the mod sent. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public EventApp(String settings) {
        super(new InetSocketAddress("127.0.0.1", 13715));
        this.settings = settings;
        setReuseAddr(true);
    }

    private static String message(String type, String data) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("data", data);
        return json.toString();
    }

    public void sendEvent(String line) {
        LOGGER.info("event to {} client(s): {}", getConnections().size(), line);
        broadcast(message("event", line));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!"/garlato".equals(handshake.getResourceDescriptor())) {
            conn.close(1008, "unknown path");
            return;
        }
        LOGGER.info("mod connected from {}", conn.getRemoteSocketAddress());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        received.add(text);
        LOGGER.info("from mod: {}", text);
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        if ("config".equals(json.get("type").getAsString())) conn.send(message("config", settings));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        LOGGER.info("mod disconnected");
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        LOGGER.error("socket error", e);
    }

    @Override
    public void onStart() {
        LOGGER.info("listening on ws://127.0.0.1:13715/garlato");
    }

    public static void main(String[] args) throws Exception {
        EventApp app = new EventApp(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
        app.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null)
            if (!line.isBlank()) app.sendEvent(line.trim());
        app.stop();
    }
}

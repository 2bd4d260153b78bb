// Stand-in of the game's launcher (Minecraft on Forge starting with this mod), written from the project's calls.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The game starting with the mod installed: the loader's part (find and construct the mod, fill the registries, fire the setup
 * events), then a flat world with one player, 20 ticks a second. Each line on standard input is the player's input.
 * Options: --server plays on a server instead of single player, --op gives the player operator rights there.
 */
public final class Game {
    private static final Logger LOGGER = LogManager.getLogger("Game");
    public static final String PLAYER_NAME = "Player";
    private static final Map<String, Integer> KEY_NAMES = Map.of("numpad5", InputConstants.KEY_NUMPAD5, "home", InputConstants.KEY_HOME);
    private static Game instance;

    public final List<KeyMapping> keyMappings;
    public final Map<?, EntityRenderer<?, ?>> renderers;
    public MinecraftServer server;
    public ServerPlayer serverPlayer;
    public LocalPlayer player;
    private boolean onServer;
    private boolean op;
    private boolean running = true;
    private final Queue<String> input = new ConcurrentLinkedQueue<>();
    private final Map<KeyMapping, Integer> heldKeys = new HashMap<>();

    private Game() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        EntityTypes.bootstrap();
        BusGroup modBus = BusGroup.create("garlato");
        findModClass().getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        // Only the mob effect and entity type registries get a RegisterEvent in this stub, whereas
        // Forge posts one for every registry, so anything the mod registers to blocks, items or
        // any other registry is never registered here.
        RegisterEvent.getBus(modBus).post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
        RegisterEvent.getBus(modBus).post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        EntityAttributeCreationEvent.BUS.post(new EntityAttributeCreationEvent());
        // The game creates its options, and with them registers the key mappings, before the setup events.
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        RegisterKeyMappingsEvent.BUS.post(keys);
        keyMappings = keys.getMappings();
        FMLCommonSetupEvent.getBus(modBus).post(new FMLCommonSetupEvent());
        FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent());
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
    }

    /** The class annotated @Mod with the id that META-INF/mods.toml names, found under the same classpath root. */
    private static Class<?> findModClass() throws Exception {
        URL toml = Game.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> c = Class.forName(name, false, Game.class.getClassLoader());
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id.group(1))) {
                LOGGER.info("Loading mod {} ({})", mod.value(), c.getName());
                return c;
            }
        }
        throw new IllegalStateException("No @Mod class for " + id.group(1));
    }

    /** Starts the game once and joins a world; a later call leaves and joins again in the given mode. */
    public static synchronized Game start(boolean onServer, boolean op) throws Exception {
        if (instance == null) instance = new Game();
        instance.join(onServer, op);
        return instance;
    }

    public void join(boolean onServer, boolean op) {
        leave();
        this.onServer = onServer;
        this.op = op;
        server = new MinecraftServer(onServer ? null : PLAYER_NAME);
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), new CommandBuildContext()));
        ServerLevel level = server.overworld();
        serverPlayer = new ServerPlayer(server, level, PLAYER_NAME);
        serverPlayer.setPos(0.5, ServerLevel.GROUND_Y, 0.5);
        if (op) server.getPlayerList().op(serverPlayer.nameAndId());
        Minecraft mc = Minecraft.getInstance();
        mc.setSingleplayerServer(onServer ? null : server);
        ServerPlayer toServer = serverPlayer;
        MinecraftServer target = server;
        ClientLevel clientLevel = new ClientLevel(level);
        player = new LocalPlayer(clientLevel, PLAYER_NAME, new ClientPacketListener(command -> target.receiveCommand(toServer, command)));
        player.setId(serverPlayer.getId());
        player.setPos(0.5, ServerLevel.GROUND_Y, 0.5);
        player.setPermissions(serverPlayer.permissions());
        mc.level = clientLevel;
        mc.player = player;
        level.addFreshEntity(serverPlayer);
        clientLevel.addFreshEntity(player);
        LOGGER.info("{} joined the game ({})", PLAYER_NAME, onServer ? (op ? "server, operator" : "server, no operator rights") : "single player");
    }

    public void leave() {
        if (server == null) return;
        Minecraft mc = Minecraft.getInstance();
        mc.level.removeEntity(player);
        server.overworld().removeEntity(serverPlayer);
        mc.player = null;
        mc.level = null;
        mc.setSingleplayerServer(null);
        server = null;
        LOGGER.info("{} left the game", PLAYER_NAME);
    }

    /** One game tick: the server, then what the network brings to the client, then the client. */
    public void tick() {
        String line;
        while ((line = input.poll()) != null) handle(line);
        if (server == null) return;
        // Server and client tick on this one thread, one after the other, and the effects, health
        // and permissions below are copied straight from the server player to the client player on
        // every tick; the real game runs the integrated server on its own thread and sends such
        // changes to the client in network packets.
        server.tick();
        for (MobEffectInstance effect : new ArrayList<>(player.getActiveEffects()))
            if (!serverPlayer.hasEffect(effect.getEffect())) player.removeEffect(effect.getEffect());
        for (MobEffectInstance effect : serverPlayer.getActiveEffects()) player.addEffect(new MobEffectInstance(effect));
        player.setHealth(serverPlayer.getHealth());
        player.setPermissions(serverPlayer.permissions());
        Minecraft.getInstance().level.tick();
        // Only the Post phase of the client tick and the Pre phase of the player tick are posted
        // here, once per side; Forge also posts the other phases and server and level tick events,
        // which handlers never receive in this stub.
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        TickEvent.PlayerTickEvent.Pre.BUS.post(new TickEvent.PlayerTickEvent.Pre(LogicalSide.SERVER, serverPlayer));
        TickEvent.PlayerTickEvent.Pre.BUS.post(new TickEvent.PlayerTickEvent.Pre(LogicalSide.CLIENT, player));
        heldKeys.replaceAll((key, ticks) -> ticks - 1);
        heldKeys.entrySet().removeIf(e -> {
            if (e.getValue() > 0) return false;
            e.getKey().setDown(false);
            return true;
        });
    }

    /** Ticks as the running game does, 20 a second. */
    public void runTicks(int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            long start = System.currentTimeMillis();
            tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }

    /** Queues one line of the player's input for the next tick. */
    public void input(String line) { input.add(line); }

    private void handle(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        if (line.startsWith("/")) {
            if (player != null) player.connection.sendCommand(line.substring(1));
            return;
        }
        switch (words[0]) {
            case "press" -> press(rest);
            case "jump" -> player.jumpFromGround();
            case "hold" -> hold(rest);
            case "use" -> use(rest);
            case "leave" -> leave();
            case "join", "rejoin" -> join(onServer, op);
            case "show" -> System.out.print(show());
            case "quit" -> running = false;
            case "" -> { }
            default -> System.out.println("Input: /<command>, press <key name, numpad5 or home>, jump, hold <item> [count], use <entity id>, leave, join, rejoin, show, quit");
        }
    }

    private void press(String name) {
        for (KeyMapping key : keyMappings) {
            if (key.getName().equalsIgnoreCase(name) || KEY_NAMES.getOrDefault(name.toLowerCase(), -1) == key.getKey()) {
                key.setDown(true);
                heldKeys.put(key, 2);
                return;
            }
        }
        System.out.println("No key mapping '" + name + "'; registered: " + keyMappings.stream().map(KeyMapping::getName).toList());
    }

    private void hold(String what) {
        String[] parts = what.split("\\s+");
        Item item = Items.byName(parts[0]);
        if (item == null) {
            System.out.println("Unknown item '" + parts[0] + "'");
            return;
        }
        serverPlayer.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item, parts.length > 1 ? Integer.parseInt(parts[1]) : 1));
    }

    private void use(String id) {
        Entity entity = server.overworld().getEntity(Integer.parseInt(id.trim()));
        System.out.println(entity == null ? "No entity " + id : "use on " + entity.getName().getString() + ": " + entity.interact(serverPlayer, InteractionHand.MAIN_HAND));
    }

    /** What the player would see: the entities, the player's abilities and inventory, the changed blocks and the explosions. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String show() {
        if (server == null) return "not in a world\n";
        StringBuilder out = new StringBuilder("entities:\n");
        for (Entity e : server.overworld().getAllEntities()) {
            out.append("  #").append(e.getId()).append(' ').append(e.getType()).append(" \"").append(e.getName().getString()).append("\" at ").append(e.position());
            if (e instanceof LivingEntity living)
                out.append(" health ").append(living.getHealth()).append(" effects ").append(living.getActiveEffects()).append(" motion ").append(e.getDeltaMovement());
            if (e.isOnFire()) out.append(" burning");
            EntityRenderer renderer = renderers.get(e.getType());
            if (renderer instanceof MobRenderer mob) {
                EntityRenderState state = renderer.createRenderState(e, 1.0F);
                out.append(" data ").append(e.saveWithoutId(new CompoundTag())).append(" texture ").append(mob.getTextureLocation((LivingEntityRenderState) state));
                if (state instanceof CreeperRenderState creeper) out.append(" flash ").append(creeper.swelling).append(" powered ").append(creeper.isPowered);
            }
            out.append('\n');
        }
        out.append("abilities: server ").append(serverPlayer.getAbilities()).append(", client ").append(player.getAbilities()).append('\n');
        out.append("permissions: ").append(serverPlayer.permissions()).append(", game rules: ").append(server.getGameRules()).append('\n');
        out.append("inventory:");
        for (int i = 0; i < 36; i++) {
            ItemStack stack = serverPlayer.getInventory().getNonEquipmentItems().get(i);
            if (!stack.isEmpty()) out.append(" [").append(i).append("] ").append(stack);
        }
        out.append(" offhand ").append(serverPlayer.getOffhandItem()).append('\n');
        out.append("changed blocks: ").append(server.overworld().getChangedBlocks()).append('\n');
        out.append("explosions: ").append(server.overworld().explosions).append('\n');
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        Game game = start(options.contains("--server"), options.contains("--op"));
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) game.input(line);
            } catch (Exception e) {
                LOGGER.error("input closed", e);
            }
            game.input("quit");
        }, "Input");
        reader.setDaemon(true);
        reader.start();
        while (game.running) game.runTicks(1);
        game.leave();
        System.exit(0);
    }
}

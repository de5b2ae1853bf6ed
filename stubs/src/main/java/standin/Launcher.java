// Stand-in host (not the game): loads the mod found through META-INF/neoforge.mods.toml and drives it as the game would.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    /** As a program: boots, then runs each line of standard input as the player's command while the server ticks. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = boot(Path.of("."));
        ServerPlayer player = server.getPlayerList().getPlayers().get(0);
        ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor();
        loop.scheduleAtFixedRate(() -> {
            try {
                server.tickServer();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String command = line.trim();
            if (!command.isEmpty()) {
                loop.submit(() -> server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command)).get();
            }
        }
        loop.submit(() -> server.getPlayerList().remove(player)).get();
        loop.shutdown();
    }

    /**
     * As a call: loads the mod, fires the registry, config and setup events, starts the server with the mod's
     * dimensions and lets one operator join at (0, 64, 0). The caller ticks the server. Config files go to gameDir/config.
     */
    public static MinecraftServer boot(Path gameDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No mod on the classpath: " + MODS_TOML + " not found");
        String modId;
        try (Reader reader = new InputStreamReader(toml.openStream())) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Only the first mods entry of the file is loaded, while the loader reads every entry
            // it lists.
            modId = mods.get(0).get("modId");
        }
        List<String> files = listModFiles(toml);

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId);
        List<Class<?>> classes = new ArrayList<>();
        for (String f : files) {
            if (f.endsWith(".class") && !f.endsWith("module-info.class")) {
                classes.add(Class.forName(f.substring(0, f.length() - 6).replace('/', '.'), false, loader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        construct(modClass, modBus, container);
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            // The annotation's side list is ignored here; the loader skips a subscriber not meant
            // for the side it runs on.
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) subscribe(c, modBus);
        }

        for (ResourceLocation id : BuiltInRegistries.REGISTRY.keySet()) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(id);
            modBus.post(new net.neoforged.neoforge.registries.RegisterEvent(registry.key(), registry));
        }
        for (ModConfig config : container.getConfigs()) {
            // Every config, server ones included, loads from gameDir/config; the game keeps server
            // configs in each world's serverconfig folder.
            config.load(gameDir.resolve("config"));
            modBus.post(new ModConfigEvent.Loading(config));
        }
        List<Runnable> work = new ArrayList<>();
        modBus.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent());

        List<ResourceKey<Level>> dimensions = new ArrayList<>();
        for (String f : files) {
            String[] parts = f.split("/");
            if (parts.length == 4 && parts[0].equals("data") && parts[2].equals("dimension") && parts[3].endsWith(".json")) {
                String name = parts[3].substring(0, parts[3].length() - 5);
                dimensions.add(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(parts[1], name)));
            }
        }
        MinecraftServer server = new MinecraftServer(dimensions);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.setPos(0, 64, 0);
        server.getPlayerList().op(player);
        server.getPlayerList().placeNewPlayer(player);
        return server;
    }

    /** Every file path in the classpath entry (directory or jar) that holds the mod's toml. */
    private static List<String> listModFiles(URL toml) throws Exception {
        List<String> files = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection jar = (JarURLConnection) toml.openConnection();
            jar.getJarFile().stream().map(JarEntry::getName).forEach(files::add);
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(Files::isRegularFile).forEach(p -> files.add(root.relativize(p).toString().replace('\\', '/')));
            }
        }
        return files;
    }

    /** Calls the mod's constructor with what it asks for: its event bus, its container, the side. */
    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws Exception {
        Constructor<?> ctor = modClass.getConstructors()[0];
        Object[] args = new Object[ctor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = ctor.getParameterTypes()[i];
            // Always passes Dist.CLIENT, whereas the loader passes the side it is actually running
            // on.
            args[i] = type == IEventBus.class ? modBus : type == ModContainer.class ? container : type == Dist.class ? Dist.CLIENT : null;
        }
        try {
            ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** Each static @SubscribeEvent method goes to the mod bus for a mod bus event, else to the game bus. */
    private static void subscribe(Class<?> c, IEventBus modBus) {
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
            Class<? extends Event> type = m.getParameterTypes()[0].asSubclass(Event.class);
            m.setAccessible(true);
            listen(IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS, sub, type, m);
        }
    }

    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent sub, Class<T> type, Method m) {
        bus.addListener(sub.priority(), sub.receiveCanceled(), type, event -> {
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

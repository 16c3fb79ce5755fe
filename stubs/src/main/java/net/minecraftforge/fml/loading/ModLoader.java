// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

import net.minecraft.locale.Language;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final String[] CLIENT_EVENTS = {"net.minecraftforge.client.event.EntityRenderersEvent$RegisterLayerDefinitions",
            "net.minecraftforge.client.event.EntityRenderersEvent$RegisterRenderers", "net.minecraftforge.client.event.RegisterGuiOverlaysEvent"};

    private static final Map<String, IEventBus> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                String table = "";
                for (String line : text.split("\\R")) {
                    if (line.strip().startsWith("[")) table = line.strip();
                    Matcher m = MOD_ID.matcher(line);
                    if (table.equals("[[mods]]") && m.find()) construct(m.group(1), classesOf(toml), loader);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.getSpec().load(Path.of("config", config.getFileName()));
            MODS.get(config.getModId()).post(new ModConfigEvent.Loading(config));
        }
        post(new FMLCommonSetupEvent());
        for (String event : CLIENT_EVENTS) post((Event) newInstance(event, loader));
        post(new FMLClientSetupEvent());
        for (String modId : MODS.keySet()) readLang(modId, loader);
    }

    private static void post(Event event) {
        for (IEventBus bus : MODS.values()) bus.post(event);
    }

    private static void construct(String modId, List<ClassNode> classes, ClassLoader loader) {
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        ModLoadingContext.get().activeModId = modId;
        MODS.put(modId, modBus);
        String modClass = null;
        List<ClassNode> subscribers = new ArrayList<>();
        for (ClassNode node : classes) {
            if (node.visibleAnnotations == null) continue;
            for (AnnotationNode a : node.visibleAnnotations) {
                if (a.desc.equals(MOD) && modId.equals(value(a, "value", null))) modClass = node.name;
                if (a.desc.equals(SUBSCRIBER) && List.of("", modId).contains((String) value(a, "modid", ""))) subscribers.add(node);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class next to its mods.toml");
        newInstance(modClass.replace('/', '.'), loader);
        for (ClassNode node : subscribers) {
            AnnotationNode a = node.visibleAnnotations.stream().filter(x -> x.desc.equals(SUBSCRIBER)).findFirst().orElseThrow();
            String[] bus = (String[]) value(a, "bus", null);
            Class<?> cls = load(node.name.replace('/', '.'), loader);
            (bus != null && bus[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(cls);
        }
    }

    private static Object value(AnnotationNode a, String name, Object fallback) {
        if (a.values != null)
            for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return fallback;
    }

    private static List<ClassNode> classesOf(URL toml) throws IOException {
        List<byte[]> files = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                for (JarEntry e : Collections.list(jar.entries()))
                    if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) {
                        files.add(in.readAllBytes());
                    }
            }
        } else {
            Path root;
            try {
                root = Path.of(toml.toURI()).getParent().getParent();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : walk.filter(p -> p.toString().endsWith(".class")).toList()) files.add(Files.readAllBytes(p));
            }
        }
        List<ClassNode> nodes = new ArrayList<>();
        for (byte[] bytes : files) {
            ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            nodes.add(node);
        }
        return nodes;
    }

    private static void readLang(String modId, ClassLoader loader) {
        try (InputStream in = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> lang = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
            }.getType());
            Language.m_128107_().putAll(lang);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Class<?> load(String name, ClassLoader loader) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(String name, ClassLoader loader) {
        try {
            return load(name, loader).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

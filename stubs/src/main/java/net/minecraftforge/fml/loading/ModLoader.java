// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.loading;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import com.google.gson.Gson;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

import net.minecraft.locale.Language;
import net.minecraftforge.client.event.*;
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
    private static final Map<String, IEventBus> MODS = new LinkedHashMap<>();
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
                String table = "";
                for (String line : new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                    if (line.strip().startsWith("[")) table = line.strip();
                    Matcher m = MOD_ID.matcher(line);
                    if (table.equals("[[mods]]") && m.find()) construct(m.group(1), Path.of(toml.toURI()).getParent().getParent());
                }
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
        // Only two registries get a RegisterEvent here, while Forge posts one for each registry.
        post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        for (ModConfig config : ModLoadingContext.get().configs) {
            // Every config type, server included, is read from the config folder here, while Forge
            // loads server configs per world from its serverconfig folder.
            config.spec().load(Path.of("config", config.modId() + "-" + config.type().name().toLowerCase() + ".toml"));
            MODS.get(config.modId()).post(new ModConfigEvent.Loading());
        }
        post(new FMLCommonSetupEvent());
        // Client events are posted here without checking the running side, while Forge posts them
        // only on the physical client.
        post(new EntityRenderersEvent.RegisterLayerDefinitions());
        post(new EntityRenderersEvent.RegisterRenderers());
        post(new RegisterGuiOverlaysEvent());
        post(new FMLClientSetupEvent());
        for (String modId : MODS.keySet()) {
            InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json");
            if (in != null) Language.m_128107_().putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }

    private static void post(Event event) {
        for (IEventBus bus : MODS.values()) bus.post(event);
    }

    private static void construct(String modId, Path root) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        ModLoadingContext.get().activeModId = modId;
        MODS.put(modId, modBus);
        Map<String, AnnotationNode> subscribers = new LinkedHashMap<>();
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path p : walk.filter(p -> p.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null) for (AnnotationNode a : node.visibleAnnotations) {
                    String name = node.name.replace('/', '.');
                    if (a.desc.equals(MOD) && modId.equals(value(a, "value"))) Class.forName(name).getDeclaredConstructor().newInstance();
                    // The Dist list of EventBusSubscriber is ignored here, while Forge registers a
                    // subscriber only when the running side is in that list.
                    if (a.desc.equals(SUBSCRIBER) && List.of("", modId).contains(Objects.requireNonNullElse(value(a, "modid"), ""))) subscribers.put(name, a);
                }
            }
        }
        for (Map.Entry<String, AnnotationNode> e : subscribers.entrySet()) {
            String[] bus = (String[]) value(e.getValue(), "bus");
            (bus != null && bus[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(e.getKey()));
        }
    }

    private static Object value(AnnotationNode a, String name) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return null;
    }
}

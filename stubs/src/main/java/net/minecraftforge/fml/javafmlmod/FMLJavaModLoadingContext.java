// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static volatile FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext begin() {
        current = new FMLJavaModLoadingContext();
        return current;
    }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being loaded");
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}

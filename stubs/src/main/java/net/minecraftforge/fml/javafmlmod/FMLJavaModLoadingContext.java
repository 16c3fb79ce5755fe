// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext begin() {
        return current = new FMLJavaModLoadingContext();
    }

    /**
     * Returns the context from the latest begin(), not the active mod's context as in Forge.
     */
    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

public class ModConfigEvent extends Event {
    /**
     * This event carries no config here, while Forge's Loading event holds the ModConfig.
     */
    public static class Loading extends ModConfigEvent {
    }
}

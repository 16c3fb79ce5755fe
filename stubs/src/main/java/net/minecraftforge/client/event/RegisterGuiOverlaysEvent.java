// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        // A repeated id replaces the earlier overlay and moves it to the top here, while Forge
        // rejects a duplicate id.
        OVERLAYS.remove(id);
        OVERLAYS.put(id, overlay);
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.*;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

public class ForgeGui extends Gui {
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        super.m_280421_(graphics, partialTick);
        // The vanilla HUD draws first and the overlays draw after it here, while Forge draws every
        // HUD element as an ordered overlay.
        for (IGuiOverlay overlay : RegisterGuiOverlaysEvent.OVERLAYS.values()) overlay.render(this, graphics, partialTick, graphics.m_280182_(), graphics.m_280206_());
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("minecraft", "textures/gui/bars.png");
    public final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();

    public void m_280652_(GuiGraphics graphics) {
        Font font = Minecraft.m_91087_().f_91062_;
        int x = graphics.m_280182_() / 2 - 91, y = 12;
        for (LerpingBossEvent event : f_93699_.values()) {
            if (!MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(graphics, event, x, y))) {
                int v = event.m_18862_().ordinal() * 10, filled = (int) (event.m_142717_() * 183.0F);
                graphics.m_280218_(BARS, x, y, 0, v, 182, 5);
                if (filled > 0) graphics.m_280218_(BARS, x, y, 0, v + 5, filled, 5);
                String name = event.m_18861_().getString();
                graphics.m_280488_(font, name, graphics.m_280182_() / 2 - font.m_92895_(name) / 2, y - 9, 16777215);
            }
            // Spacing is fixed at 19 here; the game advances by the posted event's increment,
            // which listeners may change.
            y += 10 + font.f_92710_;
            if (y >= graphics.m_280206_() / 3) break;
        }
    }
}

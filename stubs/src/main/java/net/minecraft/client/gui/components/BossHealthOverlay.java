// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.components;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("minecraft", "textures/gui/bars.png");
    public final Map<UUID, LerpingBossEvent> f_93699_ = new LinkedHashMap<>();
    private final Minecraft minecraft;

    public BossHealthOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_280652_(GuiGraphics graphics) {
        int y = 12;
        for (LerpingBossEvent event : f_93699_.values()) {
            int x = graphics.m_280182_() / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress progress = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, minecraft.getPartialTick(), event, x, y, 10 + minecraft.f_91062_.f_92710_);
            if (!MinecraftForge.EVENT_BUS.post(progress)) {
                graphics.m_280218_(BARS, x, y, 0, event.m_18862_().ordinal() * 10, 182, 5);
                int filled = (int) (event.m_142717_() * 183.0F);
                if (filled > 0) graphics.m_280218_(BARS, x, y, 0, event.m_18862_().ordinal() * 10 + 5, filled, 5);
                String name = event.m_18861_().getString();
                graphics.m_280488_(minecraft.f_91062_, name, graphics.m_280182_() / 2 - minecraft.f_91062_.m_92895_(name) / 2, y - 9, 16777215);
            }
            y += progress.getIncrement();
            if (y >= graphics.m_280206_() / 3) break;
        }
    }
}

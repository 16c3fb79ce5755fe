// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui {
    protected final Minecraft f_92986_;
    private final BossHealthOverlay bossOverlay;

    public Gui(Minecraft minecraft) {
        this.f_92986_ = minecraft;
        this.bossOverlay = new BossHealthOverlay(minecraft);
    }

    public BossHealthOverlay m_93090_() {
        return bossOverlay;
    }

    public void m_280421_(GuiGraphics graphics, float partialTick) {
        bossOverlay.m_280652_(graphics);
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui {
    private final BossHealthOverlay bossOverlay = new BossHealthOverlay();

    public BossHealthOverlay m_93090_() {
        return bossOverlay;
    }

    /**
     * Draws only boss bars, unlike the game's full HUD.
     */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        bossOverlay.m_280652_(graphics);
    }
}

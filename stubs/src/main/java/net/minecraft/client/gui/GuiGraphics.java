// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color, Font font) {
    }

    public final List<Fill> fills = new ArrayList<>();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    /**
     * Fixed at 427 here, while the game reads the scaled window width.
     */
    public int m_280182_() {
        return 427;
    }

    /**
     * Fixed at 240 here, not the scaled window height.
     */
    public int m_280206_() {
        return 240;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color));
        VertexConsumer buffer = bufferSource.m_6299_(RenderType.m_285907_());
        for (int[] c : new int[][]{{x1, y1}, {x1, y2}, {x2, y2}, {x2, y1}}) {
            buffer.m_252986_(pose.m_85850_().m_252922_(), c[0], c[1], 0).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).m_5752_();
        }
    }

    /**
     * Only records the call; unlike the game, no textured vertices are emitted.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        if (text == null) return 0;
        texts.add(new Text(text, x, y, color, font));
        return font.m_271880_(text, x, y, color, true, pose.m_85850_().m_252922_(), bufferSource, Font.DisplayMode.NORMAL, 0, 15728880, false);
    }
}

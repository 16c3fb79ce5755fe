// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.font;

import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class FontSet {
    private final BakedGlyph glyph;

    public FontSet(ResourceLocation name) {
        glyph = new BakedGlyph(RenderType.m_110497_(name));
    }

    public BakedGlyph m_95078_(int codePoint) {
        return glyph;
    }

    /**
     * Widths are fixed at 4 or 6, unlike the game's per-glyph metrics.
     */
    public float advance(int codePoint) {
        return codePoint == ' ' ? 4 : 6;
    }
}

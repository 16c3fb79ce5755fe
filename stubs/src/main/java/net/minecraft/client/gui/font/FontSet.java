// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.font;

import java.util.*;

import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class FontSet {
    private final ResourceLocation name;
    private final Map<Integer, BakedGlyph> glyphs = new HashMap<>();

    public FontSet(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation name() {
        return name;
    }

    public synchronized BakedGlyph m_95078_(int codePoint) {
        return glyphs.computeIfAbsent(codePoint, c -> new BakedGlyph(RenderType.m_110497_(name), 0, 5, 0, 8));
    }

    public float advance(int codePoint) {
        return codePoint == ' ' ? 4 : 6;
    }
}

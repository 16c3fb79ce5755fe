// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;

import java.text.Bidi;
import java.util.function.Function;
import java.util.stream.IntStream;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

/**
 * Lays text out glyph by glyph from the default font set only, dropping § formatting codes where
 * the game would apply colours and styles; backgroundColor is ignored, so no background box is
 * drawn.
 */
public class Font {
    public static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
    public final int f_92710_ = 9;
    public Function<ResourceLocation, FontSet> f_92713_;

    /**
     * filterFishyGlyphs is ignored here.
     */
    public Font(Function<ResourceLocation, FontSet> fonts, boolean filterFishyGlyphs) {
        f_92713_ = fonts;
    }

    public String m_92801_(String text) {
        // Runs are reordered with java.text.Bidi but no Arabic letter shaping is applied, unlike
        // the game, which shapes the text first.
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int runs = bidi.getRunCount();
        byte[] levels = new byte[runs];
        String[] parts = new String[runs];
        for (int i = 0; i < runs; i++) {
            levels[i] = (byte) bidi.getRunLevel(i);
            StringBuilder part = new StringBuilder(text.substring(bidi.getRunStart(i), bidi.getRunLimit(i)));
            parts[i] = (levels[i] % 2 == 1 ? part.reverse() : part).toString();
        }
        Bidi.reorderVisually(levels, 0, parts, 0, runs);
        return String.join("", parts);
    }

    public static int m_92719_(int color) {
        return (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
    }

    public int m_271880_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight, boolean bidirectional) {
        if (bidirectional) text = m_92801_(text);
        color = m_92719_(color);
        Matrix4f front = new Matrix4f(matrix);
        if (dropShadow) {
            m_271978_(text, x, y, color, true, matrix, buffer, mode, backgroundColor, packedLight);
            front.translate(0.0F, 0.0F, 0.03F);
        }
        return (int) m_271978_(text, x, y, color, false, front, buffer, mode, backgroundColor, packedLight) + (dropShadow ? 1 : 0);
    }

    public float m_271978_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        return draw(text.replaceAll("§.?", "").codePoints(), x, y, color, shadow, matrix, buffer, mode, packedLight);
    }

    public float m_271992_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        IntStream.Builder points = IntStream.builder();
        text.m_13731_((index, style, codePoint) -> {
            points.add(codePoint);
            return true;
        });
        return draw(points.build(), x, y, color, shadow, matrix, buffer, mode, packedLight);
    }

    private float draw(IntStream codePoints, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int packedLight) {
        FontSet fontSet = f_92713_.apply(DEFAULT_FONT);
        float dim = shadow ? 0.25F : 1.0F, offset = shadow ? 1.0F : 0.0F;
        float[] pen = {x};
        codePoints.forEach(codePoint -> {
            if (!Character.isWhitespace(codePoint)) {
                BakedGlyph glyph = fontSet.m_95078_(codePoint);
                m_253238_(glyph, false, false, 1.0F, pen[0] + offset, y + offset, matrix, buffer.m_6299_(glyph.m_181387_(mode)),
                        (color >> 16 & 255) / 255.0F * dim, (color >> 8 & 255) / 255.0F * dim, (color & 255) / 255.0F * dim, (color >>> 24) / 255.0F, packedLight);
            }
            pen[0] += fontSet.advance(codePoint);
        });
        return pen[0];
    }

    public void m_253238_(BakedGlyph glyph, boolean bold, boolean italic, float boldOffset, float x, float y, Matrix4f matrix, VertexConsumer buffer, float red, float green, float blue, float alpha, int packedLight) {
        glyph.m_5626_(italic, x, y, matrix, buffer, red, green, blue, alpha, packedLight);
        if (bold) glyph.m_5626_(italic, x + boldOffset, y, matrix, buffer, red, green, blue, alpha, packedLight);
    }

    public int m_92895_(String text) {
        FontSet fontSet = f_92713_.apply(DEFAULT_FONT);
        return (int) Math.ceil(text.replaceAll("§.?", "").codePoints().mapToDouble(fontSet::advance).sum());
    }

    public enum DisplayMode {
        /**
         * Only the normal mode exists here; the game also has see-through and polygon-offset
         * modes.
         */
        NORMAL
    }
}

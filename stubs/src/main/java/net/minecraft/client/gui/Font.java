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

public class Font {
    public static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
    public final int f_92710_ = 9;
    public Function<ResourceLocation, FontSet> f_92713_;
    final boolean f_242994_;

    public Font(Function<ResourceLocation, FontSet> fonts, boolean filterFishyGlyphs) {
        this.f_92713_ = fonts;
        this.f_242994_ = filterFishyGlyphs;
    }

    public FontSet m_92863_(ResourceLocation fontId) {
        return f_92713_.apply(fontId);
    }

    public String m_92801_(String text) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        if (bidi.isLeftToRight()) return text;
        int runs = bidi.getRunCount();
        byte[] levels = new byte[runs];
        Object[] parts = new Object[runs];
        for (int i = 0; i < runs; i++) {
            levels[i] = (byte) bidi.getRunLevel(i);
            String part = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            parts[i] = levels[i] % 2 == 1 ? new StringBuilder(part).reverse().toString() : part;
        }
        Bidi.reorderVisually(levels, 0, parts, 0, runs);
        StringBuilder out = new StringBuilder();
        for (Object part : parts) out.append(part);
        return out.toString();
    }

    public boolean m_92718_() {
        return false;
    }

    public static int m_92719_(int color) {
        return (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
    }

    public int m_272078_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight, boolean bidirectional) {
        return m_271880_(text, x, y, color, dropShadow, matrix, buffer, mode, backgroundColor, packedLight, bidirectional);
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
        return drawCodePoints(codePoints(text), x, y, color, shadow, matrix, buffer, mode, packedLight);
    }

    public float m_271992_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        return drawCodePoints(codePoints(text), x, y, color, shadow, matrix, buffer, mode, packedLight);
    }

    private static IntStream codePoints(String text) {
        return text.replaceAll("§.?", "").codePoints();
    }

    private static IntStream codePoints(FormattedCharSequence text) {
        IntStream.Builder points = IntStream.builder();
        text.m_13731_((index, style, codePoint) -> {
            points.add(codePoint);
            return true;
        });
        return points.build();
    }

    private float drawCodePoints(IntStream codePoints, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int packedLight) {
        FontSet fontSet = m_92863_(DEFAULT_FONT);
        float dim = shadow ? 0.25F : 1.0F;
        float red = (color >> 16 & 255) / 255.0F * dim, green = (color >> 8 & 255) / 255.0F * dim, blue = (color & 255) / 255.0F * dim;
        float alpha = (color >>> 24) / 255.0F;
        float offset = shadow ? 1.0F : 0.0F;
        float[] pen = {x};
        codePoints.forEach(codePoint -> {
            if (!Character.isWhitespace(codePoint)) {
                BakedGlyph glyph = fontSet.m_95078_(codePoint);
                VertexConsumer consumer = buffer.m_6299_(glyph.m_181387_(mode));
                m_253238_(glyph, false, false, 1.0F, pen[0] + offset, y + offset, matrix, consumer, red, green, blue, alpha, packedLight);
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
        FontSet fontSet = m_92863_(DEFAULT_FONT);
        return (int) Math.ceil(codePoints(text).mapToDouble(fontSet::advance).sum());
    }

    public enum DisplayMode {
        NORMAL, SEE_THROUGH, POLYGON_OFFSET
    }
}

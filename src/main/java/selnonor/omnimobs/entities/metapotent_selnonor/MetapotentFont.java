/*
 * Renders text with each glyph shifted up or down by a sine of world time before it is drawn and
 * shifted back after. Both the String and FormattedCharSequence paths hand drawing to the parent
 * with shadow off. The per-glyph override restores the shared matrix after each glyph, so offsets
 * never build up along a line.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.gui.font.glyphs.BakedGlyph;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class MetapotentFont extends Font {
    public MetapotentFont(Function<ResourceLocation, FontSet> fontSetFunction) {
        super(fontSetFunction, true);
    }

    // Each glyph bobs vertically, with a speed seeded by its y position
    @Override
    public void m_253238_(BakedGlyph baked, boolean bold, boolean italic, float worldWeight, float pixelX, float pixelY, Matrix4f matrix, VertexConsumer buffer, float red, float green, float blue, float alpha, int packedLight) {
        // World game time plus the partial tick, so the bob moves smoothly between ticks.
        double time = Minecraft.m_91087_().f_91073_.m_46467_() + Minecraft.m_91087_().getPartialTick();
        // Seeding Random with pixelY gives every glyph with the same pixelY the same divisor, so
        // each row moves together while other rows run at other speeds. Sin stays within -1 to 1,
        // so the modulo by 6.283188 never changes it. For example, a divisor of 0.5 at time 100
        // gives sin(40), about 0.745.
        double height = Math.sin(time / new Random((long) pixelY).nextDouble() / 5) % 6.283188;
        matrix.translate(0, (float) height, 0);
        super.m_253238_(baked, bold, italic, worldWeight, pixelX, pixelY, matrix, buffer, red, green, blue, alpha, packedLight);
        // Undo the shift on the shared matrix so the next glyph starts from the unshifted
        // position.
        matrix.translate(0, (float) -height, 0);
    }

    @Override
    public int m_271880_(String text, float x, float y, int colour, boolean dropShadow, Matrix4f poseMatrix, MultiBufferSource buffer, Font.DisplayMode displayMode, int backgroundColour, int packedLight, boolean bidirectional) {
        if (bidirectional) {
            text = this.m_92801_(text);
        }

        colour = m_92719_(colour);
        // Drawing goes into a copy, leaving the caller's poseMatrix untouched.
        Matrix4f matrix4f = new Matrix4f(poseMatrix);
        x = this.m_271978_(text, x, y, colour, false, matrix4f, buffer, displayMode, backgroundColour, packedLight);
        // The returned width includes 1 extra when dropShadow is set, although text is always
        // drawn with shadow false.
        return (int) x + (dropShadow ? 1 : 0);
    }

    /**
     * Same as the String version but without the bidirectional step.
     */
    public int m_272085_(FormattedCharSequence text, float x, float y, int colour, boolean dropShadow, Matrix4f poseMatrix, MultiBufferSource buffer, Font.DisplayMode displayMode, int backgroundColour, int packedLight) {
        colour = m_92719_(colour);
        Matrix4f matrix4f = new Matrix4f(poseMatrix);
        x = this.m_271992_(text, x, y, colour, false, matrix4f, buffer, displayMode, backgroundColour, packedLight);
        return (int) x + (dropShadow ? 1 : 0);
    }
}

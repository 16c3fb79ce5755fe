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
        double time = Minecraft.m_91087_().f_91073_.m_46467_() + Minecraft.m_91087_().getPartialTick();
        // Seeding by pixelY gives every glyph on the same line the same speed. Smaller nextDouble
        // values make the bob faster.
        double height = Math.sin(time / new Random((long) pixelY).nextDouble() / 5) % 6.283188;
        height /= 1D;
        matrix.translate(0, (float) height, 0);
        super.m_253238_(baked, bold, italic, worldWeight, pixelX, pixelY, matrix, buffer, red, green, blue, alpha, packedLight);
        matrix.translate(0, (float) -height, 0);
    }

    @Override
    public int m_271880_(String _pText, float _pX, float _pY, int _pColor, boolean _pDropShadow, Matrix4f poseMatrix, MultiBufferSource _pBuffer, Font.DisplayMode _pDisplayMode, int _pBackgroundColor, int _pPackedLightCoords, boolean _pBidirectional) {
        if (_pBidirectional) {
            _pText = this.m_92801_(_pText);
        }

        _pColor = m_92719_(_pColor);
        // The copy keeps glyph offsets out of the caller's pose matrix.
        Matrix4f matrix4f = new Matrix4f(poseMatrix);
        _pX = this.m_271978_(_pText, _pX, _pY, _pColor, false, matrix4f, _pBuffer, _pDisplayMode, _pBackgroundColor, _pPackedLightCoords);
        // The returned width includes 1 extra when _pDropShadow is set, although text is always
        // drawn with shadow false.
        return (int)_pX + (_pDropShadow ? 1 : 0);
    }

    public int m_272085_(FormattedCharSequence _pText, float _pX, float _pY, int _pColor, boolean _pDropShadow, Matrix4f poseMatrix, MultiBufferSource _pBuffer, Font.DisplayMode _pDisplayMode, int _pBackgroundColor, int _pPackedLightCoords) {
        _pColor = m_92719_(_pColor);
        Matrix4f matrix4f = new Matrix4f(poseMatrix);
        // This matches m_271880_ without the bidirectional step and draws from a copy of
        // poseMatrix.
        _pX = this.m_271992_(_pText, _pX, _pY, _pColor, false, matrix4f, _pBuffer, _pDisplayMode, _pBackgroundColor, _pPackedLightCoords);
        return (int)_pX + (_pDropShadow ? 1 : 0);
    }
}

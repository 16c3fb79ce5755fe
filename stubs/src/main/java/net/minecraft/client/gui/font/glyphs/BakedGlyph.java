// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

public class BakedGlyph {
    private final RenderType renderType;

    public BakedGlyph(RenderType renderType) {
        this.renderType = renderType;
    }

    /**
     * Fixed 5 by 8 quad with 0 to 1 UVs; italic is ignored, unlike the game.
     */
    public void m_5626_(boolean italic, float x, float y, Matrix4f matrix, VertexConsumer buffer, float red, float green, float blue, float alpha, int packedLight) {
        for (int[] c : new int[][]{{0, 0}, {0, 1}, {1, 1}, {1, 0}}) {
            buffer.m_252986_(matrix, x + c[0] * 5, y + c[1] * 8, 0.0F).m_85950_(red, green, blue, alpha).m_7421_(c[0], c[1]).m_85969_(packedLight).m_5752_();
        }
    }

    public RenderType m_181387_(Font.DisplayMode mode) {
        return renderType;
    }
}

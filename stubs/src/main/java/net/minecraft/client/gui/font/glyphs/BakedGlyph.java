// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui.font.glyphs;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

public class BakedGlyph {
    private final RenderType renderType;
    private final float left, right, up, down;

    public BakedGlyph(RenderType renderType, float left, float right, float up, float down) {
        this.renderType = renderType;
        this.left = left;
        this.right = right;
        this.up = up;
        this.down = down;
    }

    public void m_5626_(boolean italic, float x, float y, Matrix4f matrix, VertexConsumer buffer, float red, float green, float blue, float alpha, int packedLight) {
        float topShift = italic ? 1.0F - 0.25F * up : 0.0F;
        float bottomShift = italic ? 1.0F - 0.25F * down : 0.0F;
        float[][] corners = {{left + topShift, up, 0, 0}, {left + bottomShift, down, 0, 1}, {right + bottomShift, down, 1, 1}, {right + topShift, up, 1, 0}};
        for (float[] c : corners) {
            buffer.m_252986_(matrix, x + c[0], y + c[1], 0.0F).m_85950_(red, green, blue, alpha).m_7421_(c[2], c[3]).m_85969_(packedLight).m_5752_();
        }
    }

    public RenderType m_181387_(Font.DisplayMode mode) {
        return renderType;
    }
}

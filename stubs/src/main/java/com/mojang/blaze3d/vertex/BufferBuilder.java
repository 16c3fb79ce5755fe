// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    public int vertices;
    public double[] position; // the last vertex's

    public VertexConsumer m_5483_(double x, double y, double z) {
        position = new double[] {x, y, z};
        return this;
    }

    /**
     * Colour is dropped here, while the game's builder writes it into the vertex.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    public VertexConsumer m_86008_(int packedOverlay) {
        return this;
    }

    public VertexConsumer m_85969_(int packedLight) {
        return this;
    }

    public VertexConsumer m_5601_(float x, float y, float z) {
        return this;
    }

    public void m_5752_() {
        vertices++;
    }
}

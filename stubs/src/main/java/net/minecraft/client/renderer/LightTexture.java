// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_173040_ = m_109885_(15, 15);

    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}

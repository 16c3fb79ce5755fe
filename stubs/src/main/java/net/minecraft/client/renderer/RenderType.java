// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name) {
    private static RenderType of(String kind, ResourceLocation texture) {
        return new RenderType(kind + "(" + texture + ")");
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return of("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return of("item_entity_translucent_cull", texture);
    }

    public static RenderType m_110485_(ResourceLocation texture) {
        return of("entity_shadow", texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes", texture);
    }

    public static RenderType m_110491_(ResourceLocation texture) {
        return of("outline", texture);
    }

    /**
     * The u and v scroll offsets are dropped, so every swirl on one texture is the same type,
     * unlike the game.
     */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        return of("energy_swirl", texture);
    }

    public static RenderType m_110497_(ResourceLocation texture) {
        return of("text", texture);
    }

    public static RenderType m_285907_() {
        return new RenderType("gui");
    }
}

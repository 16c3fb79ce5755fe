// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    record Context(EntityRenderDispatcher m_174022_) {
        public ModelPart m_174023_(ModelLayerLocation layer) {
            // An unregistered layer fails here on a null lookup, where the game throws
            // IllegalArgumentException.
            return EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.get(layer).get().m_171564_();
        }
    }
}

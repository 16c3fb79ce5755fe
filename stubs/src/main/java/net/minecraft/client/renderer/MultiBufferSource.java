// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        /**
         * Builders here only collect vertices; nothing ends a batch or draws them.
         */
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        public Map<String, Integer> vertices() {
            Map<String, Integer> counts = new LinkedHashMap<>();
            buffers.forEach((type, buffer) -> counts.put(type.name(), buffer.vertices));
            return counts;
        }
    }
}

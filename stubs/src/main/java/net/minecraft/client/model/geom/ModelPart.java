// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public final class ModelPart {
    private final List<Cube> cubes;
    private final Collection<ModelPart> children;

    public ModelPart(List<Cube> cubes, Collection<ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /**
     * Unlike the game, parts here have no pose or visibility: nothing is pushed, moved or skipped,
     * and each cube face maps the whole 0 to 1 texture range.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (Cube cube : cubes) cube.draw(poseStack.m_85850_(), buffer, packedLight, packedOverlay, red, green, blue, alpha);
        for (ModelPart child : children) child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public record Cube(float[] min, float[] max) {
        void draw(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            int[][] faces = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
            for (int f = 0; f < 6; f++) {
                for (int i = 0; i < 4; i++) {
                    int c = faces[f][i], n = f % 2 * 2 - 1;
                    buffer.m_252986_(pose.m_252922_(), ((c & 4) == 0 ? min : max)[0] / 16, ((c & 2) == 0 ? min : max)[1] / 16, ((c & 1) == 0 ? min : max)[2] / 16)
                            .m_85950_(red, green, blue, alpha).m_7421_(i == 1 || i == 2 ? 1 : 0, i >= 2 ? 1 : 0).m_86008_(packedOverlay).m_85969_(packedLight)
                            .m_252939_(pose.m_252943_(), f / 2 == 0 ? n : 0, f / 2 == 1 ? n : 0, f / 2 == 2 ? n : 0).m_5752_();
                }
            }
        }
    }
}

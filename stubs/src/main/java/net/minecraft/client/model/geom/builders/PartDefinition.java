// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes) {
        this.cubes = cubes;
    }

    /**
     * The pose is dropped, so baked parts carry none, unlike the game.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes)), old = children.put(name, child);
        if (old != null) child.children.putAll(old.children);
        return child;
    }

    ModelPart bake() {
        return new ModelPart(cubes, children.values().stream().map(PartDefinition::bake).toList());
    }
}

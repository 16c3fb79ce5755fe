/*
 * Supplies the Metapotent Selnonor body's model layer: createBodyLayer builds a mesh holding a
 * single box named body on a 64 by 64 texture, and the constructor keeps the baked root part that
 * the model later hands back for drawing. Its animation method leaves every part as built, so the
 * box looks the same on every frame.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Placeholder model: one plain box, no animation.
 */
public class MetapotentSelnonorModel extends HierarchicalModel<MetapotentSelnonorEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("omnimobs", "metapotent_selnonor"), "main");

    private final ModelPart root;

    public MetapotentSelnonorModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The box spans -4 to 4 on x and z and 0 to 24 on y, so it is centred on the part's origin
        // and rises 24 units from it, with its texture at offset 0,0 and the default pose.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 24.0F, 8.0F), PartPose.f_171404_);
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public @NotNull ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(@NotNull MetapotentSelnonorEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}

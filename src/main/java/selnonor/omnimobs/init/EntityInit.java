/*
 * Declares every entity type of the mod on a deferred register, which creates them when the
 * register fires. Each type goes through one helper that takes a factory, a category and a hitbox
 * size and builds the type under its registry name; Selnonor, the iron golem and the boss body are
 * monsters, the effect entities are misc. The register has to be attached to the mod event bus
 * before registration happens, and the RegistryObject fields can be read only after that.
 */
package selnonor.omnimobs.init;

import selnonor.omnimobs.OmniMobs;
import selnonor.omnimobs.entities.base.CameraShakeEntity;
import selnonor.omnimobs.entities.base.ExplosionRender;
import selnonor.omnimobs.entities.iron_golem.IronGolem;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaBeam;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaLightning;
import selnonor.omnimobs.entities.selnonor.Selnonor;
import selnonor.omnimobs.entities.selnonor.powers.Slash;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, OmniMobs.MODID);

    /**
     * Sizes are width then height in blocks, so the iron golem's hitbox is 1.4 wide and 2.7 tall.
     */
    public static final RegistryObject<EntityType<IronGolem>> IRON_GOLEM = register("iron_golem", IronGolem::new, MobCategory.MONSTER, 1.4F, 2.7F);
    public static final RegistryObject<EntityType<Selnonor>> SELNONOR = register("selnonor", Selnonor::new, MobCategory.MONSTER, 0.6F, 1.8F);
    /**
     * The boss body's hitbox is 10 wide and 12 tall, far larger than any other type here.
     */
    public static final RegistryObject<EntityType<MetapotentSelnonorEntity>> METAPOTENT_SELNONOR_ENTITY = register("metapotent_selnonor", MetapotentSelnonorEntity::new, MobCategory.MONSTER, 10.0F, 12.0F);
    public static final RegistryObject<EntityType<Slash>> SLASH = register("slash", Slash::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<CameraShakeEntity>> CAMERA_SHAKE = register("camera_shake", CameraShakeEntity::new, MobCategory.MISC, 0.1F, 0.1F);
    public static final RegistryObject<EntityType<ExplosionRender>> EXPLOSION_RENDER = register("explosion_render", ExplosionRender::new, MobCategory.MISC, 0.1F, 0.1F);
    public static final RegistryObject<EntityType<MetaBeam>> META_BEAM = register("meta_beam", MetaBeam::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<MetaLightning>> META_LIGHTNING_BOLT = register("meta_lightning_bolt", MetaLightning::new, MobCategory.MISC, 0.5F, 0.5F);

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        // The supplier runs only when the register fires, so each type is built then and not when
        // this class loads; the same name is given both to the register and to the builder's final
        // call.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }
}

package selnonor.omnimobs.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Compat with the mod of id dragionnsstuff, which need not be loaded: its entities are known by
 * their type ids only.
 */
public class ModCompatUtil {
    public static final String DRAGIONNS_STUFF = "dragionnsstuff";

    public static void destroyDragionnsStuffMobs(Entity entity) {
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (type != null && type.m_135827_().equals(DRAGIONNS_STUFF)) EntityUtil.forceRemove(entity, Entity.RemovalReason.KILLED);
    }

    /**
     * Erases every dragionnsstuff:dragionn in the cube of 100 blocks around the point.
     */
    public static void destroyDragionn(Level level, double x, double y, double z) {
        for (Entity entity : EntityUtil.entityList(100.0F, level, x, y, z)) {
            ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            if (type != null && type.m_135827_().equals(DRAGIONNS_STUFF) && type.m_135815_().equals("dragionn")) EntityUtil.forceRemove(entity, Entity.RemovalReason.KILLED);
        }
    }
}

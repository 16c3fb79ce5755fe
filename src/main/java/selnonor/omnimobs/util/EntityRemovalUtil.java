package selnonor.omnimobs.util;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.level.entity.TransientEntitySectionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class EntityRemovalUtil {
    /**
     * Takes the entity out of each of the level's stores at once, through each store's own remove,
     * so the despawn-immunity mixins see every step. The section is reached through the entity's
     * level callback; after an earlier onRemove that callback is gone, and so is the entity from
     * its section.
     */
    @SuppressWarnings("unchecked")
    public static void deleteEntity(Entity entity, Level level, boolean leaveLevelCalls) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.f_143244_.f_157494_.m_156822_(entity); // Entity lookup
            if (entity.f_146801_ instanceof PersistentEntitySectionManager.Callback callback) callback.f_157611_.m_188355_(entity);
            serverLevel.f_143243_.m_156912_(entity); // Tick list
            serverLevel.m_7726_().f_8325_.m_140331_(entity); // Chunk map tracking
        } else if (level instanceof ClientLevel clientLevel) {
            clientLevel.f_171631_.f_157637_.m_156822_(entity);
            if (entity.f_146801_ instanceof TransientEntitySectionManager.Callback callback) callback.f_157670_.m_188355_(entity);
            clientLevel.f_171630_.m_156912_(entity);
        }

        if (leaveLevelCalls) {
            entity.onRemovedFromWorld();
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, level));
        }
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class EntityLeaveLevelEvent extends Event {
    /**
     * Both arguments are dropped here, while Forge's event keeps the entity and the level.
     */
    public EntityLeaveLevelEvent(Entity entity, Level level) {
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    /**
     * Gives the server overworld, not the source's level as Minecraft does.
     */
    public ServerLevel m_81372_() {
        return ServerLifecycleHooks.getCurrentServer().m_129783_();
    }

    public Entity m_81373_() {
        return entity;
    }
}

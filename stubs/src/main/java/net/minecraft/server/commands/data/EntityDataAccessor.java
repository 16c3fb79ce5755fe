// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.commands.data;

import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class EntityDataAccessor implements DataAccessor {
    private final Entity entity;

    public EntityDataAccessor(Entity entity) {
        this.entity = entity;
    }

    @Override
    public void m_7603_(CompoundTag tag) throws CommandSyntaxException {
        if (entity instanceof Player) throw new CommandSyntaxException("Unable to modify player data");
        UUID keep = entity.m_20148_();
        entity.m_20258_(tag);
        entity.m_20084_(keep);
    }

    /**
     * Omits the SelectedItem entry that Minecraft adds for players.
     */
    @Override
    public CompoundTag m_6184_() {
        return entity.m_20240_(new CompoundTag());
    }
}

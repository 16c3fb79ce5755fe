// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.commands.data;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;

public interface DataAccessor {
    void m_7603_(CompoundTag tag) throws CommandSyntaxException;

    CompoundTag m_6184_() throws CommandSyntaxException;
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.commands.data;

import java.util.List;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.NbtPathArgument;
import net.minecraft.nbt.*;

public class DataCommands {
    /**
     * Sends no success message to the source, unlike Minecraft, which reports the change after
     * writing it back.
     */
    public static int m_139375_(CommandContext<CommandSourceStack> context, DataProvider provider, DataManipulator manipulator, List<Tag> tags) throws CommandSyntaxException {
        DataAccessor accessor = provider.m_7018_(context);
        CompoundTag data = accessor.m_6184_().m_6426_();
        int changed = changed(manipulator.m_139495_(context, data, NbtPathArgument.m_99498_(context, "targetPath"), tags));
        accessor.m_7603_(data);
        return changed;
    }

    public static int m_139385_(CommandSourceStack source, DataAccessor accessor, NbtPathArgument.NbtPath path) throws CommandSyntaxException {
        CompoundTag data = accessor.m_6184_().m_6426_();
        int removed = changed(path.m_99648_(data));
        accessor.m_7603_(data);
        return removed;
    }

    public static int m_139394_(CommandSourceStack source, DataAccessor accessor, CompoundTag tag) throws CommandSyntaxException {
        CompoundTag data = accessor.m_6184_();
        CompoundTag merged = data.m_6426_().m_128391_(tag);
        changed(merged.equals(data) ? 0 : 1);
        accessor.m_7603_(merged);
        return 1;
    }

    private static int changed(int count) throws CommandSyntaxException {
        if (count == 0) throw new CommandSyntaxException("Nothing changed. The specified properties already have these values");
        return count;
    }

    public interface DataManipulator {
        int m_139495_(CommandContext<CommandSourceStack> context, CompoundTag data, NbtPathArgument.NbtPath path, List<Tag> tags) throws CommandSyntaxException;
    }

    public interface DataProvider {
        DataAccessor m_7018_(CommandContext<CommandSourceStack> context) throws CommandSyntaxException;
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands.arguments;

import java.util.List;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.*;

public class NbtPathArgument {
    public static NbtPath m_99498_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, NbtPath.class);
    }

    public static class NbtPath {
        private final String original;
        private final List<String> keys;

        /**
         * Splits on dots only; Minecraft's path syntax also supports list indices, quoted keys and
         * compound filters.
         */
        public NbtPath(String original) {
            this.original = original;
            this.keys = List.of(original.split("\\."));
        }

        public int m_99648_(Tag tag) {
            for (String key : keys.subList(0, keys.size() - 1)) {
                if (!(tag instanceof CompoundTag c) || !c.m_128441_(key)) return 0;
                tag = c.m_128423_(key);
            }
            String last = keys.get(keys.size() - 1);
            if (!(tag instanceof CompoundTag c) || !c.m_128441_(last)) return 0;
            c.m_128473_(last);
            return 1;
        }

        @Override
        public String toString() {
            return original;
        }
    }
}

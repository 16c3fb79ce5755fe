// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    /**
     * Drops § codes without applying them, while Minecraft turns them into styles.
     */
    default FormattedCharSequence m_7532_() {
        return FormattedCharSequence.m_13714_(getString().replaceAll("§.", ""), Style.f_131099_);
    }
}

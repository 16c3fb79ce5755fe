// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public final String text;
    public final String key;

    public MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public String getString() {
        return text != null ? text : Language.m_128107_().get(key);
    }

    /**
     * Plain text; Minecraft prints a form like literal{text}.
     */
    @Override
    public String toString() {
        return getString();
    }
}

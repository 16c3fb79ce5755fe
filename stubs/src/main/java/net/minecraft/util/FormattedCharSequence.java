// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = sink -> true;

    boolean m_13731_(FormattedCharSink sink);

    /**
     * Passes lone surrogates through as they are, while Minecraft sends U+FFFD.
     */
    static FormattedCharSequence m_13714_(String text, Style style) {
        return text.isEmpty() ? f_13691_ : sink -> {
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                if (!sink.m_6411_(i, style, text.codePointAt(i))) return false;
            }
            return true;
        };
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style();
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import java.util.*;

import net.minecraft.sounds.SoundSource;

public class Options {
    /**
     * Defaults only: unlike the game's Options, nothing here is loaded from the saved options
     * file.
     */
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);
    private final OptionInstance<Boolean> entityShadows = new OptionInstance<>(true);
    private final Map<SoundSource, OptionInstance<Double>> soundSourceVolumes = new HashMap<>();

    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }

    public OptionInstance<Boolean> m_231818_() {
        return entityShadows;
    }

    public synchronized OptionInstance<Double> m_246669_(SoundSource source) {
        return soundSourceVolumes.computeIfAbsent(source, s -> new OptionInstance<>(1.0));
    }

    public float m_92147_(SoundSource source) {
        return m_246669_(source).m_231551_().floatValue();
    }
}

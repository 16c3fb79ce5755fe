// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.Options;
import net.minecraft.client.resources.sounds.*;

public class SoundEngine {
    public final List<TickableSoundInstance> f_120228_ = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();
    private final Options options;

    public SoundEngine(Options options) {
        this.options = options;
    }

    /**
     * Only records the sound in lists and plays no audio, unlike Minecraft's engine.
     */
    public synchronized void m_120312_(SoundInstance sound) {
        if (sound.m_7769_() * options.m_92147_(sound.m_8070_()) <= 0.0F) return;
        playing.add(sound);
        if (sound instanceof TickableSoundInstance tickable) f_120228_.add(tickable);
    }

    public synchronized void m_120274_(SoundInstance sound) {
        playing.remove(sound);
        f_120228_.remove(sound);
    }

    public synchronized void m_120311_() {
        playing.clear();
        f_120228_.clear();
    }

    public synchronized void m_120302_(boolean paused) {
        for (TickableSoundInstance sound : new ArrayList<>(f_120228_)) {
            sound.m_7788_();
            if (sound.m_7801_()) m_120274_(sound);
        }
        for (SoundInstance sound : new ArrayList<>(playing)) if (options.m_92147_(sound.m_8070_()) <= 0.0F) m_120274_(sound);
    }
}

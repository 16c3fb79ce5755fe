// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.sounds;

import net.minecraft.client.Options;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final SoundEngine f_120349_;

    public SoundManager(Options options) {
        f_120349_ = new SoundEngine(options);
    }

    public void m_120367_(SoundInstance sound) {
        f_120349_.m_120312_(sound);
    }

    public void m_120399_(SoundInstance sound) {
        f_120349_.m_120274_(sound);
    }

    public boolean m_120403_(SoundInstance sound) {
        return f_120349_.playing.contains(sound);
    }

    public void m_120405_() {
        f_120349_.m_120311_();
    }

    public void m_120389_(boolean paused) {
        f_120349_.m_120302_(paused);
    }
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    public SoundSource f_119571_;
    public ResourceLocation f_119572_;
    public float f_119573_ = 1.0F;
    public float f_119574_ = 1.0F;
    public boolean f_119578_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        f_119572_ = sound.m_11660_();
        f_119571_ = source;
    }

    public ResourceLocation m_7904_() {
        return f_119572_;
    }

    public SoundSource m_8070_() {
        return f_119571_;
    }

    /**
     * Stored volume only; Minecraft also scales it by the resolved sound's sampled volume.
     */
    public float m_7769_() {
        return f_119573_;
    }
}

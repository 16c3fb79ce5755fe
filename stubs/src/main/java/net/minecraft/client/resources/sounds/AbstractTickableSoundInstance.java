// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        super(sound, source, random);
    }

    /**
     * Always false, unlike Minecraft's stopped flag.
     */
    public boolean m_7801_() {
        return false;
    }
}

/*
 * Plays the METAPOTENT_SELNONOR_THEME sound in the RECORDS category for one entity. playMusic
 * builds a fresh instance and queues it only when canPlayMusic finds music enabled in Config, no
 * audible instance of the same sound and its two manager and level checks passing. After that
 * m_7788_ runs on each tick: it zeroes f_119573_ when the RECORDS level is at or below 0, and it
 * stops the sound once its entity has left the level list or moved out of range. m_7769_ reports
 * f_119573_, and that is the value canPlayMusic reads from other instances.
 */
package selnonor.omnimobs.entities.metapotent_selnonor;

import selnonor.omnimobs.Config;
import selnonor.omnimobs.init.SoundInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Ticking sound tied to one MetapotentSelnonor; it stops itself once that entity leaves
 * MetapotentSelnonorLevel.metapotentSelnonorList or moves out of range.
 */
public class MetapotentSelnonorMusic extends AbstractTickableSoundInstance {
    
    /**
     * Compared with equals against each entry of the level list on every tick.
     */
    MetapotentSelnonor metapotentSelnonor;

    public MetapotentSelnonorMusic(MetapotentSelnonor entity) {
        super(SoundInit.METAPOTENT_SELNONOR_THEME.get(), SoundSource.RECORDS, RandomSource.m_216327_());
        this.metapotentSelnonor = entity;
        this.f_119574_ = 1;
        this.f_119573_ = 1;
        this.f_119578_ = true;
    }

    public boolean canPlayMusic() {
        if (!Config.music) {
            return false;
        }
        boolean notPlaying = true;
        // Another ticking instance of the same theme that is still audible blocks playback
        for (SoundInstance soundInstance : Minecraft.m_91087_().m_91106_().f_120349_.f_120228_) {
            if (soundInstance.m_7904_().equals(this.m_7904_()) && soundInstance.m_7769_() > 0) {
                notPlaying = false;
            }
        }
        // All three must hold: the sound manager's m_120403_ is false for this instance, the
        // level's m_5776_ is true and no matching instance is audible.
        return !Minecraft.m_91087_().m_91106_().m_120403_(this) && Minecraft.m_91087_().f_91073_.m_5776_() && notPlaying;
    }

    @Override
    public boolean m_7801_() {
        return super.m_7801_();
    }

    public void m_7788_() {
        if (Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        boolean nearby = false;
        for (MetapotentSelnonor metapotentSelnonor: MetapotentSelnonorLevel.metapotentSelnonorList) {
            if (metapotentSelnonor.equals(this.metapotentSelnonor)) {
                // The range is the option value times 64. For example, a value of 12 allows
                // distances up to 768.
                if (this.metapotentSelnonor.distanceTo(Minecraft.m_91087_().f_91074_) < Minecraft.m_91087_().f_91066_.m_231984_().m_231551_() * 64) {
                    nearby = true;
                }
            }
        }
        if (Minecraft.m_91087_().f_91066_.m_92147_(SoundSource.RECORDS) <= 0) {
            // m_7769_ returns this zero, so canPlayMusic in other instances no longer counts this
            // one as audible.
            this.f_119573_ = 0;
        }
        if (!nearby) {
            Minecraft.m_91087_().m_91106_().m_120399_(this);
        }
    }

    /**
     * The music argument only acts as a flag. Null, or a RECORDS level at or below 0, means
     * nothing plays. Otherwise a new instance for metapotentSelnonor is made, and the caller's own
     * reference is left unchanged.
     */
    public static void playMusic(MetapotentSelnonorMusic music, MetapotentSelnonor metapotentSelnonor) {
        if (Minecraft.m_91087_().f_91066_.m_92147_(SoundSource.RECORDS) <= 0) {
            music = null;
        }
        if (music != null) {
            music = new MetapotentSelnonorMusic(metapotentSelnonor);
        }
        if (music != null && music.canPlayMusic()) {
            Minecraft.m_91087_().m_91106_().m_120367_(music);
        }
    }

    @Override
    public float m_7769_() {
        return this.f_119573_;
    }
}

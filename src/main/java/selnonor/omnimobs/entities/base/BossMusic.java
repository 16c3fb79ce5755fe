package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * A boss's theme, started from the client copy's tick while Config.music holds and the local
 * player is near; it stops itself once that no longer holds or the boss is gone.
 */
public class BossMusic extends AbstractTickableSoundInstance {

    public BossEntity boss;

    public BossMusic(BossEntity boss) {
        super(boss.getMusic(), SoundSource.RECORDS, RandomSource.m_216327_());
        this.boss = boss;
        this.f_119574_ = 1;
        this.f_119573_ = 1;
        this.f_119578_ = true;
    }

    /**
     * Near means closer than the render distance option times 64 blocks, as for Metapotent
     * Selnonor's theme.
     */
    public static boolean canHear(BossEntity boss) {
        Minecraft minecraft = Minecraft.m_91087_();
        return Config.music && minecraft.f_91074_ != null && boss.m_6084_()
                && boss.m_20270_(minecraft.f_91074_) < minecraft.f_91066_.m_231984_().m_231551_() * 64;
    }

    @Override
    public void m_7788_() {
        if (this.boss.m_213877_() || !canHear(this.boss)) {
            Minecraft.m_91087_().m_91106_().m_120399_(this);
        }
    }

    public static void playMusic(BossEntity boss) {
        if (boss.getMusic() == null || !canHear(boss)) return;

        BossMusic music = new BossMusic(boss);
        // One copy of a theme at a time, whichever boss started it.
        for (SoundInstance soundInstance : Minecraft.m_91087_().m_91106_().f_120349_.f_120228_) {
            if (soundInstance.m_7904_().equals(music.m_7904_())) return;
        }
        Minecraft.m_91087_().m_91106_().m_120367_(music);
    }
}

package selnonor.omnimobs.entities.metapotent_selnonor.powers;

import selnonor.omnimobs.OmniMobs;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A white flash over the whole screen that fades as its timer counts down on the client.
 */
@Mod.EventBusSubscriber(modid = OmniMobs.MODID, value = Dist.CLIENT)
public class ScreenFlash {
    public static int screenFlashTimer = 0;
    /**
     * The timer value at which the flash is fully opaque; above it the flash stays opaque.
     */
    public static int screenFlashTimerMax = 0;

    public static void setScreenFlash(int time) {
        screenFlashTimer = time;
        screenFlashTimerMax = time;
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && screenFlashTimer > 0)
            screenFlashTimer--;
    }

    public static final IGuiOverlay SCREEN_FLASH = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        if (screenFlashTimer <= 0)
            return;
        float alpha = Math.min(1f, (float) screenFlashTimer / screenFlashTimerMax);
        guiGraphics.m_280509_(0, 0, screenWidth, screenHeight, ((int) (alpha * 255) << 24) | 0xFFFFFF);
    };
}

/*
 * Each boss bar is matched to its boss by display name. Metapotent Selnonor bosses in the shared
 * list are checked first, then BossEntity instances within render distance. On a match the vanilla
 * drawing is cancelled and drawBar and drawName draw the bar instead. Bars with no match are left
 * to the game.
 */
package selnonor.omnimobs.entities.base;

import selnonor.omnimobs.OmniMobs;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentFont;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonor;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorLevel;
import selnonor.omnimobs.util.EntityUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws the mod's boss bars in place of the vanilla ones: a nearby boss's bar with its own
 * texture (background at v 0, progress at v 5, 182 wide) and its name, and Metapotent
 * Selnonor's name in MetapotentFont.
 */
@Mod.EventBusSubscriber(modid = OmniMobs.MODID, value = Dist.CLIENT)
public class BossBarHandler {
    /**
     * Each colour takes 10 rows of this sheet: the background row at v, then the progress row at v
     * + 5.
     */
    private static final ResourceLocation VANILLA_BARS = new ResourceLocation("minecraft", "textures/gui/bars.png");
    private static MetapotentFont metapotentFont;

    @SubscribeEvent
    public static void renderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        // Without a player and a level there is nothing to search, so the vanilla bar is drawn.
        if (player == null || minecraft.f_91073_ == null) return;

        String name = event.getBossEvent().m_18861_().getString();
        float progress = event.getBossEvent().m_142717_();
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // Index loop: the server thread may add to the list meanwhile.
        for (int i = 0; i < MetapotentSelnonorLevel.metapotentSelnonorList.size(); i++) {
            MetapotentSelnonor metapotentSelnonor = MetapotentSelnonorLevel.metapotentSelnonorList.get(i);
            // Matching is by name only, so the first boss whose name is the same wins.
            if (metapotentSelnonor != null && metapotentSelnonor.bossEvent.m_18861_().getString().equals(name)) {
                // Built on the first match and reused on every later frame.
                if (metapotentFont == null) metapotentFont = new MetapotentFont(minecraft.f_91062_.f_92713_);
                event.setCanceled(true);
                // The vanilla bar of the event's colour.
                drawBar(guiGraphics, VANILLA_BARS, event.getX(), event.getY(), event.getBossEvent().m_18862_().ordinal() * 10, progress);
                drawName(guiGraphics, metapotentFont, name, event.getX(), event.getY());
                return;
            }
        }

        // The search radius is the render distance option times 16; an option of 12 gives 192
        // blocks.
        float range = minecraft.f_91066_.m_231984_().m_231551_() * 16.0F;
        for (Entity entity : EntityUtil.entityList(range, minecraft.f_91073_, player.m_20185_(), player.m_20186_(), player.m_20189_())) {
            if (entity instanceof BossEntity bossEntity && bossEntity.bossBarName().equals(name)) {
                event.setCanceled(true);
                // A new location is built on each draw. The texture must hold the background at v
                // 0 and the progress at v 5, because drawBar is passed v 0.
                ResourceLocation texture = new ResourceLocation("omnimobs", "textures/gui/" + bossEntity.bossBarTexture() + ".png");
                drawBar(guiGraphics, texture, event.getX(), event.getY(), 0, progress);
                drawName(guiGraphics, minecraft.f_91062_, name, event.getX(), event.getY());
                return;
            }
        }
    }

    /**
     * Draws the full 182×5 background, then the progress row cut to the clamped fraction. Progress
     * 0.5 gives a fill 91 pixels wide; anything under 1/182 rounds down to 0 and draws no fill.
     */
    private static void drawBar(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int v, float progress) {
        guiGraphics.m_280218_(texture, x, y, 0, v, 182, 5);
        int width = (int) (Mth.m_14036_(progress, 0.0F, 1.0F) * 182.0F);
        if (width > 0) guiGraphics.m_280218_(texture, x, y, 0, v + 5, width, 5);
    }

    /**
     * Centred over the 182-wide bar, one line above it.
     */
    private static void drawName(GuiGraphics guiGraphics, Font font, String name, int x, int y) {
        // For example, a name 40 pixels wide starts at x + 71, which is half its width left of the
        // bar's centre at x + 91.
        guiGraphics.m_280488_(font, name, x + 91 - font.m_92895_(name) / 2, y - 9, 0xFFFFFF);
    }
}

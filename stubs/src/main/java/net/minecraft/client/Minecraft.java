// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    private final FontSet fontSet = new FontSet(Font.DEFAULT_FONT);
    public final Font f_91062_ = new Font(id -> fontSet, false);
    public final Gui f_91065_ = new ForgeGui();
    public final Camera camera = new Camera();
    public float partialTick;
    private final SoundManager soundManager = new SoundManager(f_91066_);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() {
        return instance;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public float getPartialTick() {
        return partialTick;
    }

    /**
     * Only m_142038_ counts here; the game also answers true for players while a spectator holds
     * the outline key.
     */
    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }
}

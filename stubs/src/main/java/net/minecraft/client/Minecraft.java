// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.model.geom.EntityModelSet;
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
    public final Font f_91062_;
    public final Gui f_91065_;
    public final Camera camera = new Camera();
    public float partialTick;
    private final Window window = new Window(854, 480, 2);
    private final SoundManager soundManager = new SoundManager(f_91066_);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher;

    private Minecraft() {
        FontSet defaultFont = new FontSet(Font.DEFAULT_FONT);
        f_91062_ = new Font(id -> defaultFont, false);
        entityRenderDispatcher = new EntityRenderDispatcher(f_91066_, entityModels);
        f_91065_ = new ForgeGui(this);
    }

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

    public Window m_91268_() {
        return window;
    }

    public float m_91296_() {
        return partialTick;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public boolean m_91314_(Entity entity) {
        return entity.m_142038_();
    }
}

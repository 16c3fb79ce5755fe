package selnonor.omnimobs.entities.selnonor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Shared list: renderSpeed draws every non-null entry each frame, and updateSpeed counts down
 * trailTime and drops entries that have reached zero.
 */
@Mod.EventBusSubscriber
public class SpeedRenderer {

    /**
     * The list of Selnonor that are rendered as a decal each frame until their trail time runs out.
     */
    public static List<Selnonor> selnonorList = new ArrayList<>();

    @SubscribeEvent
    public static void renderSpeed(RenderLevelStageEvent event) {
        // The event fires for every render stage; this check limits drawing to once per frame,
        // after normal entities.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            // Camera position, each decal is rendered relative to it
            double x = event.getCamera().m_90583_().f_82479_;
            double y = event.getCamera().m_90583_().f_82480_;
            double z = event.getCamera().m_90583_().f_82481_;

            for (int i = 0; i < selnonorList.size(); i++) {
                Selnonor selnonor = selnonorList.get(i);
                if (selnonor != null) {
                    // Save the current hitbox and shadow settings so they can be restored once
                    // this decal has been drawn.
                    boolean hitboxes = Minecraft.m_91087_().m_91290_().m_114377_();
                    boolean shadows = Minecraft.m_91087_().f_91066_.m_231818_().m_231551_();

                    // Render without hitboxes and shadows
                    Minecraft.m_91087_().m_91290_().m_114473_(false);
                    Minecraft.m_91087_().m_91290_().m_114468_(false);
                    // The pose stack is camera-relative at this stage, and partial tick 0 draws
                    // the entity at its current position without interpolation.
                    Minecraft.m_91087_().m_91290_().m_114384_(
                            selnonor, // The entity to render
                            selnonor.m_20185_() - x, // Relative x coord to camera
                            selnonor.m_20186_() - y, // Relative y coord to camera
                            selnonor.m_20189_() - z, // Relative z coord to camera
                            1.0F, // Entity y-rot
                            0.0F, // Partial tick (time between 0 & 1, entity movement gets interpolated)
                            event.getPoseStack(), // A stack of matrix transformations
                            Minecraft.m_91087_().m_91269_().m_110104_(), // A Vertex buffer that allows rendering things like text and entities
                            LightTexture.f_173040_); // Packed light level (full brightness)
                    // Restoring here keeps other entities rendering with the saved settings;
                    // skipping it would leave hitboxes and shadows off.
                    Minecraft.m_91087_().m_91290_().m_114473_(hitboxes);
                    Minecraft.m_91087_().m_91290_().m_114468_(shadows);
                }
            }
        }
    }

    @SubscribeEvent
    public static void updateSpeed(TickEvent.LevelTickEvent event) {
        // Runs once per tick, only on the client, and only for the level the local player is in.
        // The player null check also covers ticks before a player exists.
        if (event.level.m_5776_() && event.phase == TickEvent.Phase.START && event.type == TickEvent.Type.LEVEL && event.side == LogicalSide.CLIENT && Minecraft.m_91087_().f_91074_ != null && event.level.m_46472_().equals(Minecraft.m_91087_().f_91074_.m_9236_().m_46472_())) {
            for (int i = 0; i < selnonorList.size(); i++) {
                Selnonor selnonor = selnonorList.get(i);
                if (selnonor != null) {
                    // oldTrailTime trails trailTime by one tick.
                    selnonor.oldTrailTime = selnonor.trailTime;
                    if (selnonor.trailTime > 0) {
                        selnonor.trailTime--;
                    } else {
                        // An entry with trailTime 3 lives 4 ticks: 3→2→1→0, then it is removed.
                        selnonorList.remove(selnonor);
                        // Step back so the element that shifted into index i is not skipped.
                        i--;
                    }
                }
            }
        }
    }

}

/*
 * Checks what the client draws and plays. drawn renders one frame and counts the vertices of one
 * render type, and last renders a frame and returns the last vertex position in that type's
 * buffer. The tests spawn effects, bosses and a Metapotent Selnonor on the server, tick, and then
 * check vertex counts, the blits, texts, fills and camera angles recorded by ClientHost, and the
 * active sounds.
 */
package selnonor.omnimobs.client;

import selnonor.omnimobs.Config;
import selnonor.omnimobs.GameTest;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentFont;
import selnonor.omnimobs.entities.metapotent_selnonor.MetapotentSelnonorEntity;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaBeam;
import selnonor.omnimobs.entities.metapotent_selnonor.powers.MetaLightning;
import selnonor.omnimobs.entities.selnonor.powers.Slash;
import selnonor.omnimobs.init.EntityInit;
import selnonor.omnimobs.util.EntityUtil;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.host.ClientHost;
import net.minecraft.host.Host;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DrawingTest extends GameTest {
    /**
     * Render type key shared by slashes, lightning, beams, explosions and the Metapotent
     * Selnonor's glow.
     */
    private static final String GLOW = "eyes(omnimobs:textures/vfx/glow.png)";

    private static int drawn(String renderType) {
        ClientHost.renderFrame();
        // Returns 0 when nothing of that render type was drawn in the frame.
        return ClientHost.vertices().getOrDefault(renderType, 0);
    }

    private static double[] last(String renderType) {
        ClientHost.renderFrame();
        return ClientHost.client(() -> Minecraft.m_91087_().m_91269_().m_110104_().buffers.get(new RenderType(renderType))).position;
    }

    /**
     * The last model vertex at partial tick 1 of a Metapotent Selnonor whose body turned from
     * bodyYawO to 90.
     */
    private static double[] model(float bodyYawO) {
        // Every Metapotent Selnonor body on the client gets the old yaw bodyYawO and the current
        // yaw 90, drawn at partial tick 1.
        ClientHost.client(() -> {
            Minecraft.m_91087_().partialTick = 1;
            for (Entity entity : Minecraft.m_91087_().f_91073_.m_104735_())
                if (entity instanceof MetapotentSelnonorEntity body) {
                    body.f_20884_ = bodyYawO;
                    body.f_20883_ = 90;
                }
        });
        return last("entity_cutout_no_cull(omnimobs:textures/entities/selnonor.png)");
    }

    @Test
    void slashesExplosionsBeamsAndLightningAreDrawnThenGo() {
        List<Function<Level, Entity>> effects = List.of(
                level -> new Slash(EntityInit.SLASH.get(), level),
                level -> new MetaLightning(EntityInit.META_LIGHTNING_BOLT.get(), level),
                level -> {
                    MetaBeam beam = new MetaBeam(EntityInit.META_BEAM.get(), level);
                    // The beam gets an end point at (20, 64, 0) before it is added to the level.
                    beam.m_20088_().m_135381_(MetaBeam.DATA_END_POS, new Vector3f(20, 64, 0));
                    return beam;
                });
        for (Function<Level, Entity> effect : effects) {
            server(() -> {
                Entity entity = effect.apply(Host.level());
                entity.m_6027_(3, 65, 3);
                Host.level().m_7967_(entity);
            });
            tick(1);
            assertTrue(drawn(GLOW) > 0);
            tick(80);
            assertEquals(0, drawn(GLOW));
        }
        server(() -> EntityUtil.explosionVfx(5, 10, new Vec3(10, 65, 0), null, Host.level()));
        tick(1);
        assertTrue(drawn(GLOW) > 0);
        tick(10);
        assertEquals(0, drawn(GLOW));
    }

    @Test
    void bossBarsWithTheirTexturesAndNamesAndCameraShake() {
        summon("omnimobs:iron_golem", 5, 0);
        summon("omnimobs:selnonor", -5, 0);
        server(() -> EntityUtil.cameraShake(5, 0, 64, 0, Host.level()));
        tick(1);
        ClientHost.renderFrame();
        List<String> textures = ClientHost.blits().stream().map(blit -> blit.texture().toString()).toList();
        assertTrue(textures.containsAll(List.of("omnimobs:textures/gui/grey_bossbar.png", "omnimobs:textures/gui/selnonor_bossbar.png")), textures.toString());
        List<String> texts = ClientHost.texts().stream().map(text -> text.text()).toList();
        assertTrue(texts.stream().anyMatch(text -> text.contains("Iron Golem")) && texts.stream().anyMatch(text -> text.contains("Selnonor")), texts.toString());
        // At least one non-zero camera angle shows that the shake reached the client.
        float[] angles = ClientHost.cameraAngles();
        assertTrue(angles[0] != 0 || angles[1] != 0 || angles[2] != 0);
    }

    @Test
    void metapotentSelnonorModelAuraRaysStarsFontAndFlash() {
        summon("omnimobs:metapotent_selnonor", 0, 40);
        tick(2);
        for (String type : List.of("entity_cutout_no_cull(omnimobs:textures/entities/selnonor.png)", "energy_swirl(omnimobs:textures/entities/meta_aura.png)",
                "eyes(omnimobs:textures/entities/selnonor.png)", GLOW))
            assertTrue(drawn(type) > 0, type);
        // The ray's last vertex must move within 12 ticks.
        double[] rayEnd = last("eyes(omnimobs:textures/entities/selnonor.png)");
        tick(12);
        assertFalse(Arrays.equals(rayEnd, last("eyes(omnimobs:textures/entities/selnonor.png)")));
        // At partial tick 1 the model must be the same whatever the old yaw, so only the current
        // yaw of 90 counts.
        assertArrayEquals(model(90), model(0));
        // Restores partialTick to 0 for the checks that follow.
        ClientHost.client(() -> Minecraft.m_91087_().partialTick = 0);
        assertTrue(ClientHost.texts().stream().anyMatch(text -> text.font() instanceof MetapotentFont));
        // Looks for a fill whose RGB is white and whose alpha is above 0.
        assertTrue(ClientHost.fills().stream().anyMatch(fill -> (fill.color() & 0xFFFFFF) == 0xFFFFFF && fill.color() >>> 24 > 0));
        assertTrue(ClientHost.activeSounds().contains("omnimobs:metapotent_selnonor_theme"));
    }

    @Test
    void themesPlayNearTheLocalPlayerOnlyAndWhileMusicIsOn() {
        Entity golem = summon("omnimobs:iron_golem", 5, 0);
        tick(2);
        assertTrue(ClientHost.activeSounds().contains("omnimobs:iron_golem_theme"));
        // Moving the golem 5000 blocks along z must stop its theme.
        server(() -> golem.m_6027_(5, 64, 5000));
        tick(2);
        assertFalse(ClientHost.activeSounds().contains("omnimobs:iron_golem_theme"));
        Config.music = false;
        summon("omnimobs:selnonor", -5, 0);
        tick(2);
        // Music is switched back on before the assertion, so a failure still leaves Config.music
        // true for the other tests.
        Config.music = true;
        assertFalse(ClientHost.activeSounds().contains("omnimobs:selnonor_theme"));
    }
}

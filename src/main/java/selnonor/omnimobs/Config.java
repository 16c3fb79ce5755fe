/*
 * Defines a client config with one music toggle, on by default, and copies its value into a plain
 * static field each time the mod bus reports a config event.
 */
package selnonor.omnimobs;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = OmniMobs.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue MUSIC = BUILDER.comment("Play the bosses' themes").define("music", true);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Game code reads this instead of MUSIC; it stays false until the first config event arrives.
     */
    public static boolean music;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        music = MUSIC.get();
    }
}

// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/common/", "com/google/thirdparty/", "com/google/gson/", "net/minecraftforge/fml/loading/"};

    private static IMixinTransformer transformer;
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        String configs = args == null || args.isBlank() ? "omnimobs.mixins.json" : args;
        for (String config : configs.split(","))
            if (ClassLoader.getSystemResource(config.trim()) != null) Mixins.addConfiguration(config.trim());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandInMixinService.transformer();
        inst.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (className == null || redefined != null || BUSY.get()) return null;
        for (String prefix : SKIPPED) if (className.startsWith(prefix)) return null;
        String name = className.replace('/', '.');
        BUSY.set(true);
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            StandInMixinService.loaded(name);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            System.err.println("Mixin failed to transform " + name + ": the class will not load");
            t.printStackTrace();
            return new byte[4];
        } finally {
            BUSY.set(false);
        }
    }
}

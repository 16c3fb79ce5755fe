// Stand-in for Forge 47 (Minecraft 1.20.1).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            listeners.add(event -> {
                if (type.isInstance(event)) try {
                    m.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Every consumer is handed every event here, and a cast failure thrown at the consumer's
        // own entry is swallowed; Forge works out the event type when the listener is added and
        // skips events of other types.
        listeners.add(event -> {
            try {
                ((Consumer<Event>) consumer).accept(event);
            } catch (ClassCastException e) {
                StackTraceElement first = Arrays.stream(e.getStackTrace()).filter(f -> !f.getClassName().contains("$$Lambda")).findFirst().orElseThrow();
                if (!first.getClassName().equals(EventBus.class.getName()) || !first.getMethodName().startsWith("lambda$addListener")) throw e;
            }
        });
    }

    @Override
    public boolean post(Event event) {
        for (Consumer<Event> l : listeners) if (!event.isCanceled()) l.accept(event);
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneaky(Throwable t) throws E {
        throw (E) t;
    }
}

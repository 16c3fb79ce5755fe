// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Pose;

import org.joml.Vector3f;

public final class EntityDataSerializers {
    /**
     * These carry no read or write logic, unlike Minecraft's serializers, which encode values to
     * the network buffer.
     */
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Pose> f_135045_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Vector3f> f_268676_ = new EntityDataSerializer<>() {
        @Override
        public Vector3f m_7020_(Vector3f value) { return new Vector3f(value); }
    };

    private EntityDataSerializers() {}
}

// Stand-in for Minecraft 1.20.1.
package net.minecraft.resources;

/**
 * Public and compared by value, while Minecraft interns keys and compares them by identity.
 */
public class ResourceKey<T> {
    public final ResourceLocation f_135775_;
    public final ResourceLocation f_135776_;

    public ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.f_135775_ = registryName;
        this.f_135776_ = location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.f_135775_.equals(f_135775_) && k.f_135776_.equals(f_135776_);
    }

    @Override
    public int hashCode() {
        return 31 * f_135775_.hashCode() + f_135776_.hashCode();
    }
}

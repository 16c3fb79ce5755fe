// Stand-in for Minecraft 1.20.1.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    public final String f_135804_;
    public final String f_135805_;

    /**
     * Makes no character checks; Minecraft throws ResourceLocationException for invalid namespace
     * or path characters.
     */
    public ResourceLocation(String namespace, String path) {
        this.f_135804_ = namespace;
        this.f_135805_ = path;
    }

    public ResourceLocation(String id) {
        // For ":x" this gives an empty namespace, where Minecraft uses minecraft.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
    }

    public String m_135827_() {
        return f_135804_;
    }

    public String m_135815_() {
        return f_135805_;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.f_135804_.equals(f_135804_) && r.f_135805_.equals(f_135805_);
    }

    @Override
    public int hashCode() {
        return 31 * f_135804_.hashCode() + f_135805_.hashCode();
    }

    @Override
    public String toString() {
        return f_135804_ + ":" + f_135805_;
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = f_135805_.compareTo(o.f_135805_);
        return c != 0 ? c : f_135804_.compareTo(o.f_135804_);
    }
}

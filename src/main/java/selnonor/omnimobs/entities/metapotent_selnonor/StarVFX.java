package selnonor.omnimobs.entities.metapotent_selnonor;

import net.minecraft.world.phys.Vec3;

/**
 * One background star around a MetapotentSelnonor: it fades out over its lifetime, then leaves
 * the owner's star list.
 */
public class StarVFX {
    public MetapotentSelnonor owner;
    public Vec3 position;
    public float size;
    public int lifetime;
    public int age = 0;

    // RGBA, 0 to 1; oldColour is last tick's, for blending by partial tick
    public float[] colour;
    public float[] oldColour;

    public StarVFX(MetapotentSelnonor owner, Vec3 position, float size, int lifetime) {
        this.owner = owner;
        this.position = position;
        this.size = size;
        this.lifetime = lifetime;

        float[] rgb = Math.random() < 0.5 ? MetapotentSelnonor.lightBlue : MetapotentSelnonor.purple;
        this.colour = new float[] {rgb[0], rgb[1], rgb[2], 1f};
        this.oldColour = colour.clone();
    }

    public void tick() {
        oldColour = colour.clone();
        age++;
        // alpha goes from 1 to 0 over lifetime ticks
        colour[3] = Math.max(0f, 1f - (float) age / lifetime);

        if (age >= lifetime)
            owner.stars.remove(this);
    }
}

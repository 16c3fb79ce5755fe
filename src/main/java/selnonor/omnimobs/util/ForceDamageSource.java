/*
 * Immutable holder for the settings of one forced hit. All fields are final and have getters only,
 * so a new instance is built for each different hit.
 */
package selnonor.omnimobs.util;

/**
 * The amount and rules of one forced hit (EntityUtil.forceHurt).
 */
public class ForceDamageSource {
    private final float amount;
    private final boolean bypassArmour;
    private final boolean bypassCreative;
    /**
     * Stored as given; no range is enforced here.
     */
    private final float antiHealPercentage;
    private final float knockback;
    private final boolean forceKnockback;

    /**
     * Shorthand constructor for a plain hit: armour and creative mode are not bypassed,
     * antiHealPercentage is 0, and knockback is not forced.
     */
    public ForceDamageSource(float amount, float knockback) {
        this(amount, false, false, 0.0F, knockback, false);
    }

    public ForceDamageSource(float amount, boolean bypassArmour, boolean bypassCreative, float antiHealPercentage, float knockback, boolean forceKnockback) {
        this.amount = amount;
        this.bypassArmour = bypassArmour;
        this.bypassCreative = bypassCreative;
        this.antiHealPercentage = antiHealPercentage;
        this.knockback = knockback;
        this.forceKnockback = forceKnockback;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isBypassArmour() {
        return bypassArmour;
    }

    public boolean isBypassCreative() {
        return bypassCreative;
    }

    public float getAntiHealPercentage() {
        return antiHealPercentage;
    }

    public float getKnockback() {
        return knockback;
    }

    public boolean isForceKnockback() {
        return forceKnockback;
    }
}

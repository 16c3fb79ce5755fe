package selnonor.omnimobs.entities.anticheat;

import selnonor.omnimobs.entities.base.BossEntity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each boss's health outside the entity, keyed by its UUID, where field scans and other
 * mods' setters don't reach it. The server and render threads both read it.
 */
public class HealthManager {
    private static final Map<UUID, Float> HEALTH = new ConcurrentHashMap<>();

    /**
     * The boss's health, its max health until first set.
     */
    public static float _a(BossEntity boss) {
        Float health = HEALTH.get(boss.m_20148_());
        return health == null ? boss.m_21233_() : health;
    }

    /**
     * Whether the boss is alive.
     */
    public static boolean _b(BossEntity boss) {
        return _a(boss) > 0.0F;
    }

    /**
     * Capped at max health; negative infinity is allowed.
     */
    public static void setHealth(BossEntity boss, float value) {
        HEALTH.put(boss.m_20148_(), Math.min(value, boss.m_21233_()));
    }
}

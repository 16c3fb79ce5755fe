/*
 * A bare mob with no behaviour or attributes beyond what Mob gives.
 */
package selnonor.omnimobs.entities.alarm;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Alarm extends Mob {
    public Alarm(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }
}

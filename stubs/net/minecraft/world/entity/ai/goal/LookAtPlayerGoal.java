// Stand-in, not Minecraft's real LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    /**
     * Ignores its arguments.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends Entity> lookAt, float distance) {}
}

// Stand-in, not Minecraft's real GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();

    /**
     * Only records goals; never runs them.
     */
    public void addGoal(int priority, Goal goal) { goals.put(goal, priority); }
}

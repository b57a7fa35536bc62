// Stand-in, not Minecraft's real Goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}

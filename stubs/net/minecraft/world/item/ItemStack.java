// Stand-in, not Minecraft's real ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {}

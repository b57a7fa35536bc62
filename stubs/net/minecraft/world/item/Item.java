// Stand-in, not Minecraft's real Item.
package net.minecraft.world.item;

public class Item {}

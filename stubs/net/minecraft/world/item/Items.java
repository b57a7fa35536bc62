// Stand-in, not Minecraft's real Items.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item EMERALD = new Item();
    public static final Item HONEY_BOTTLE = new Item();
}

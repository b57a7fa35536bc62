// Stand-in, not Minecraft's real BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Items.AIR);

    static { ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), Items.AIR); }
}

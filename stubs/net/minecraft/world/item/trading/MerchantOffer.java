// Stand-in, not Minecraft's real MerchantOffer.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack result;
    private final int maxUses;
    private int uses;

    /**
     * Drops both costs, xp and the price multiplier, which Minecraft's offer keeps.
     */
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getResult() { return result; }

    public int getUses() { return uses; }

    public int getMaxUses() { return maxUses; }

    public void increaseUses() { uses++; }
}

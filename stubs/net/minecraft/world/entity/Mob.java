// Stand-in, not Minecraft's real Mob.
package net.minecraft.world.entity;

import java.util.Objects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends Entity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final AttributeSupplier attributes;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(type.attributes);
        // Runs on both sides here; Minecraft's Mob registers goals only on the server side.
        registerGoals();
    }

    protected void registerGoals() {}

    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public double getAttributeValue(Attributes attribute) { return attributes.values().get(attribute); }
}

// Stand-in, not Minecraft's real Entity.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    protected final Random random = new Random();
    private final EntityType<?> type;
    private final Level level;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }

    /**
     * Empty here, unlike Minecraft's base entity tick.
     */
    public void tick() {}

    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
}

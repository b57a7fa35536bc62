// Stand-in, not Minecraft's real Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class Registries {
    /**
     * Minecraft's Registries holds keys, not the registries themselves.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(null);
    public static final Registry<StructureType<?>> STRUCTURE_TYPE = new Registry<>(null);
}

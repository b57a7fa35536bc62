/*
 * Declares the mod's entity types through a deferred register. It gives the mod class two hooks
 * for its event bus: one attaches the register so the types actually get registered, and the other
 * supplies the engineer's attribute set. The type supplier only resolves once registration has
 * run, so callers must use get() inside later events.
 */
package com.example.cr_aero_structures.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "cr_aero_structures");

    /**
     * Hitbox 0.6 wide by 1.95 tall. Clients track the entity within 8 chunks, and MISC keeps it
     * out of the natural mob spawn categories.
     */
    public static final Supplier<EntityType<VillagerCreateEngineerEntity>> VILLAGER_CREATE_ENGINEER =
            ENTITY_TYPES.register("villager_create_engineer", () ->
                    EntityType.Builder.of(VillagerCreateEngineerEntity::new, MobCategory.MISC)
                            .sized(0.6f, 1.95f)
                            .clientTrackingRange(8)
                            .build("villager_create_engineer")
            );

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute set. This one is built from the engineer's
        // own builder: 30 health, 0.25 speed, 16 follow range.
        event.put(VILLAGER_CREATE_ENGINEER.get(), VillagerCreateEngineerEntity.createAttributes().build());
    }
}

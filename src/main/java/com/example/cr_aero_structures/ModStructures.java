/*
 * Creates a deferred register for structure types under the cr_aero_structures namespace and
 * attaches it to the mod event bus given to register, which has to happen before that bus posts
 * its registration event.
 */
package com.example.cr_aero_structures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "cr_aero_structures");

    public static void register(IEventBus eventBus) {
        STRUCTURE_TYPES.register(eventBus);
    }
}

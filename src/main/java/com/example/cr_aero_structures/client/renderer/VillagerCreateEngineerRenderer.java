/*
 * Draws the engineer entity with GeckoLib. The inline model answers its three resource lookups
 * with fixed paths in the cr_aero_structures namespace, and never reads the entity it is handed.
 */
package com.example.cr_aero_structures.client.renderer;

import com.example.cr_aero_structures.entity.VillagerCreateEngineerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VillagerCreateEngineerRenderer extends GeoEntityRenderer<VillagerCreateEngineerEntity> {

    public VillagerCreateEngineerRenderer(EntityRendererProvider.Context context) {
        // The model ignores its animatable argument, so every engineer instance shares one
        // geometry, one texture and one animation file.
        super(context, new GeoModel<VillagerCreateEngineerEntity>() {
            @Override
            public ResourceLocation getModelResource(VillagerCreateEngineerEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath(
                        "cr_aero_structures",
                        "geo/entity/villager_create_engineer.geo.json"
                );
            }

            @Override
            public ResourceLocation getTextureResource(VillagerCreateEngineerEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath(
                        "cr_aero_structures",
                        "textures/entity/villager_create_engineer.png"
                );
            }

            @Override
            public ResourceLocation getAnimationResource(VillagerCreateEngineerEntity animatable) {
                // Its animation keys have to match the strings the entity hands its controllers,
                // such as animation.engineer.walk and animation.engineer.head_idle.
                return ResourceLocation.fromNamespaceAndPath(
                        "cr_aero_structures",
                        "animations/engineer.animation.json"
                );
            }
        });
    }
}

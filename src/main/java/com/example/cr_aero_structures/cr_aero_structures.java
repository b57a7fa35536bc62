/*
 * Mod entry point. The loader builds it with the mod event bus, and the constructor does all the
 * wiring in order: it registers the common config, attaches the structure and entity deferred
 * registers, and adds the attribute hook and, on the client only, the renderer hook. Last, it puts
 * a login listener on the game bus. At each login that listener reads the config flag, and when
 * the flag is on it sends the joining player a chat line that ends in a clickable link.
 */
package com.example.cr_aero_structures;

import com.example.cr_aero_structures.client.renderer.VillagerCreateEngineerRenderer;
import com.example.cr_aero_structures.config.Config;
import com.example.cr_aero_structures.entity.ModEntities;
import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

@Mod("cr_aero_structures")
public class cr_aero_structures
{
    public static final String MODID = "cr_aero_structures";
    public static final Logger LOGGER = LogUtils.getLogger();

    public cr_aero_structures(IEventBus modEventBus, ModContainer modContainer)
    {
        LOGGER.info("Мод Create Aeronautics Structures загружается!");

        // Binds Config.SPEC to a common config file that the loader fills in. From then on,
        // SHOW_LOGIN_MESSAGE reflects the file's value.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        ModStructures.register(modEventBus);
        ModEntities.register(modEventBus);
        // The event type is inferred from registerAttributes' parameter. The event fires after
        // registration, so the supplier's get() inside it resolves.
        modEventBus.addListener(ModEntities::registerAttributes);
        // Renderers are client classes, so a dedicated server never registers them.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            // The event class is passed explicitly. The lambda, and so its get() call, runs only
            // when renderers are registered, which is after the entity type exists.
            modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class, event -> event.registerEntityRenderer(
                    ModEntities.VILLAGER_CREATE_ENGINEER.get(), VillagerCreateEngineerRenderer::new));
        }

        // Login is a game event rather than a lifecycle event, so this listener goes on
        // NeoForge.EVENT_BUS and not on modEventBus.
        NeoForge.EVENT_BUS.addListener(this::onPlayerLogin);
    }

    private void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event)
    {
        // The flag is read at each login. When it is false, the method returns before building any
        // text.
        if (!Config.SHOW_LOGIN_MESSAGE.get())
        {
            return;
        }

        // Plain text followed by a link segment. The segment is underlined and colored 0x00AAFF,
        // and clicking it opens the same address the text shows.
        MutableComponent message = Component.literal("Если обнаружите баги или захотите предложить свою идею для create aeronautics structures, то обращайтесь в тгк - ")
                .append(Component.literal("https://mod-channel.example/")
                        .withStyle(style -> style
                                .withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://mod-channel.example/"))
                                .withUnderlined(true)
                                .withColor(0x00AAFF)));

        // Sent only to the player who just logged in, as a system chat message.
        event.getEntity().sendSystemMessage(message);
    }
}

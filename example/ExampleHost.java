// Does NeoForge's part: loads the mod as a client and drives it through the game's events.
import java.nio.file.*;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.example.cr_aero_structures.cr_aero_structures;
import com.example.cr_aero_structures.entity.VillagerCreateEngineerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Runs the mod outside the game and prints numbered steps; the steps share one mod bus, one server
 * level and one player, and each step needs the registrations made before it.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        // Reads the mod id from the first entry of the mods list in the packaged mods.toml, and
        // stops at once if the @Mod value on the main class differs from it.
        Config metadata = new TomlParser().parse(ExampleHost.class.getResource("/META-INF/neoforge.mods.toml"));
        String modId = metadata.<List<Config>>get("mods").get(0).get("modId");
        if (!cr_aero_structures.class.getAnnotation(Mod.class).value().equals(modId)) {
            throw new IllegalStateException(modId);
        }
        // Set before construction, since ModContainer.registerConfig checks it to decide whether a
        // client config keeps its values.
        FMLEnvironment.dist = Dist.CLIENT;
        var modBus = BusBuilder.builder().build();
        new cr_aero_structures(modBus, new ModContainer(modId, Files.createDirectories(Path.of("config"))));
        System.out.println("1. constructed the @Mod class of " + modId + ", config in config/");

        modBus.post(new RegisterEvent());
        // Has to be posted before any engineer is created, because Mob's constructor rejects a
        // type whose attributes are still null.
        modBus.post(new EntityAttributeCreationEvent());
        // The posted event comes back holding the providers map that steps 2 and 6 read.
        var renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // For mod id cr_aero_structures, the description id printed next is
        // entity.cr_aero_structures.villager_create_engineer; an id that is not registered gives
        // null here.
        var type = Registries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(modId, "villager_create_engineer"));
        System.out.println("2. registered " + type.getDescriptionId() + ", with a renderer: " + renderers.providers.containsKey(type));

        // These items in the create namespace must exist before the offers are read, or the item
        // registry answers with its default, air.
        for (String name : List.of("shaft", "cogwheel", "andesite_alloy", "wrench")) {
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", name), new Item());
        }
        System.out.println("3. registered four create items");

        var server = new Level(false);
        var player = new Player(server);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        player.messages.forEach(message -> System.out.println("4. login message: " + message.getString()));

        var engineer = (VillagerCreateEngineerEntity) type.create(server);
        System.out.println("5. right click: " + engineer.mobInteract(player, InteractionHand.MAIN_HAND) + ", screen " + player.screenTitle.getString());
        player.merchant.getOffers().forEach(offer -> System.out.println("   " + offer.getResult().count() + " "
                + BuiltInRegistries.ITEM.getKey(offer.getResult().item())));
        // Goes through the merchant that mobInteract stored on the player, so it needs the screen
        // from step 5 still open.
        player.trade(0);
        System.out.println("   traded the first offer, used " + engineer.getOffers().get(0).getUses());
        player.closeContainer();
        System.out.println("   closed the screen, trading player " + engineer.getTradingPlayer());

        var onClient = (VillagerCreateEngineerEntity) type.create(new Level(true));
        var renderer = (GeoEntityRenderer<VillagerCreateEngineerEntity>) renderers.providers.get(type).create(new EntityRendererProvider.Context());
        // Client head turns start at random, so after 300 ticks the head animation may still be
        // the idle one.
        for (int tick = 0; tick < 300; tick++) {
            onClient.tick();
        }
        // render returns the body and head animation names; the flag says whether the entity is
        // moving.
        System.out.println("6. after 300 ticks, still: " + renderer.render(onClient, false) + ", moving: " + renderer.render(onClient, true));
    }
}

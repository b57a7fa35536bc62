/*
 * JUnit 5 tests that load the mod once, then create engineers through the registered type on a
 * server or client level and check registration, attributes and goals, the config-driven login
 * message, trading and renderer animations. The static bus, levels, config folder and the global
 * NeoForge.EVENT_BUS are shared by all tests, so what one test leaves behind reaches those that
 * run after it. The login test rewrites the config file, constructs the mod a second time and
 * leaves FMLEnvironment.dist at DEDICATED_SERVER.
 */
package com.example.cr_aero_structures;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import com.example.cr_aero_structures.entity.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

// The mod as NeoForge loads it, once for all tests: constructed on the client, its mod bus posted.
class CrAeroStructuresTest {
    /**
     * Being static, JUnit fills it once for the class, so every test sees the same folder and the
     * config file that load writes into it.
     */
    @TempDir
    static Path config;
    static IEventBus modBus = BusBuilder.builder().build();
    static Level server = new Level(false), client = new Level(true);

    @BeforeAll
    static void load() {
        FMLEnvironment.dist = Dist.CLIENT;
        new cr_aero_structures(modBus, new ModContainer(cr_aero_structures.MODID, config));
        modBus.post(new RegisterEvent());
        // Must come before any engineer exists: it puts the attribute supplier on the type, and
        // Mob's constructor requires one.
        modBus.post(new EntityAttributeCreationEvent());
    }

    static VillagerCreateEngineerEntity engineer(Level level) {
        return ModEntities.VILLAGER_CREATE_ENGINEER.get().create(level);
    }

    @Test
    void registersTheEngineerThatNeedsItsAttributes() {
        assertSame(ModEntities.VILLAGER_CREATE_ENGINEER.get(),
                Registries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("cr_aero_structures", "villager_create_engineer")));
        var engineer = engineer(server);
        assertEquals(30.0, engineer.getAttributeValue(Attributes.MAX_HEALTH));
        // goals keeps insertion order and maps each goal to its priority, so the values read back
        // as priorities 0 to 3 in the order the goals were added.
        assertEquals(List.of(0, 1, 2, 3), List.copyOf(engineer.goalSelector.goals.values()));
        assertEquals(List.of(FloatGoal.class, WaterAvoidingRandomStrollGoal.class, LookAtPlayerGoal.class, RandomLookAroundGoal.class),
                engineer.goalSelector.goals.keySet().stream().map(Object::getClass).toList());
    }

    @Test
    void loginMessageFollowsTheConfigFile() throws Exception {
        // ModContainer names the file mod id, dash, lower-cased config type and .toml, giving
        // cr_aero_structures-common.toml.
        Path file = config.resolve("cr_aero_structures-common.toml");
        String toml = Files.readString(file);
        // (?s) lets . span lines, so this only asks that showLoginMessage = true appears somewhere
        // after a [general] header; load wrote it from the defaults into an empty folder.
        assertTrue(toml.matches("(?s).*\\[general].*showLoginMessage = true.*"), toml);
        var player = new Player(server);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        Component message = player.messages.get(0), link = message.getSiblings().get(0);
        assertEquals(Style.EMPTY, message.getStyle());
        assertTrue(message.getString().startsWith("Если обнаружите баги"));
        assertEquals("https://mod-channel.example/", link.getString());
        assertEquals(new Style(new ClickEvent(ClickEvent.Action.OPEN_URL, link.getString()), true, 0x00AAFF), link.getStyle());

        // Replaces every "= true" in the file, here turning showLoginMessage = true into
        // showLoginMessage = false.
        Files.writeString(file, toml.replace("= true", "= false"));
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // A second construction on a fresh bus makes registerConfig read the edited file; dist
        // stays DEDICATED_SERVER for any test that runs after this one.
        new cr_aero_structures(BusBuilder.builder().build(), new ModContainer(cr_aero_structures.MODID, config));
        player.messages.clear();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(List.of(), player.messages);
    }

    @Test
    void tradesOpenOnTheServerFromTheMainHandAndRunOut() {
        var shaft = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", "shaft"), new Item());
        var engineer = engineer(server);
        var player = new Player(server);
        // Neither the off hand on the server nor the main hand on the client opens trading: both
        // give CONSUME and leave player.merchant unset.
        assertEquals(InteractionResult.CONSUME, engineer.mobInteract(player, InteractionHand.OFF_HAND));
        assertEquals(InteractionResult.CONSUME, engineer(client).mobInteract(player, InteractionHand.MAIN_HAND));
        assertNull(player.merchant);
        assertEquals(InteractionResult.SUCCESS, engineer.mobInteract(player, InteractionHand.MAIN_HAND));
        assertSame(engineer, player.merchant);
        assertEquals("Create Engineer", player.screenTitle.getString());

        var offers = engineer.getOffers();
        assertEquals(21, offers.size());
        assertSame(shaft, offers.get(0).getResult().item());
        assertSame(Items.AIR, offers.get(20).getResult().item());
        // Each trade calls notifyTrade on offer 0, and 16 calls must leave its use count at 16.
        for (int i = 0; i < 16; i++) {
            player.trade(0);
        }
        assertEquals(16, offers.get(0).getUses());
        // closeContainer hands null to setTradingPlayer before dropping the merchant, so the
        // engineer must forget the player.
        player.closeContainer();
        assertNull(engineer.getTradingPlayer());
    }

    @Test
    void rendererPlaysWalkIdleAndClientHeadTurns() {
        var renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        var renderer = (GeoEntityRenderer<VillagerCreateEngineerEntity>)
                renderers.providers.get(ModEntities.VILLAGER_CREATE_ENGINEER.get()).create(new EntityRendererProvider.Context());
        var onClient = engineer(client);
        var onServer = engineer(server);
        String idle = "animation.engineer.head_idle", head = idle;
        // Each render returns the body animation, then the head animation; the boolean marks
        // whether the entity is moving.
        assertEquals(List.of("animation.engineer.idle", idle), renderer.render(onClient, false));
        assertEquals(List.of("animation.engineer.walk", idle), renderer.render(onClient, true));
        // 2000 server ticks must never start a head turn, so turns come only from client ticks.
        for (int i = 0; i < 2000; i++) {
            onServer.tick();
        }
        assertEquals(idle, renderer.render(onServer, false).get(1));
        for (int i = 0; i < 2000 && head.equals(idle); i++) {
            onClient.tick();
            head = renderer.render(onClient, false).get(1);
        }
        assertTrue(head.matches("animation\\.engineer\\.head_turn_(left|right)"), head);
        // With no tick in between, the turn holds for one more render, and idle returns on the
        // render after that.
        assertEquals(head, renderer.render(onClient, false).get(1));
        assertEquals(idle, renderer.render(onClient, false).get(1));
    }
}

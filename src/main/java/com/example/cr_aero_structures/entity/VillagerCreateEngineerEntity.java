/*
 * A wandering trader mob, rendered with GeckoLib. Right-clicking it on the server opens the
 * vanilla merchant screen over a fixed offer list that the constructor builds. Trading there only
 * counts uses, with no experience, level or restock logic. On the client, tick and headPredicate
 * share the head-turn fields: tick picks a random turn and a cooldown, the head controller plays
 * that turn once and then clears the flag, and that lets tick schedule the next one.
 */
package com.example.cr_aero_structures.entity;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VillagerCreateEngineerEntity extends PathfinderMob implements GeoEntity, Merchant {

    /**
     * GeckoLib's per-instance animation state, which getAnimatableInstanceCache hands back to the
     * library.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Each entity owns its own list. It is filled once in the constructor, and after that only
     * notifyTrade changes it, by bumping uses.
     */
    private final MerchantOffers offers = new MerchantOffers();
    /**
     * The player in the open trade menu, or null when no one is trading.
     */
    @Nullable private Player tradingPlayer;

    /**
     * Client-only countdown in ticks. A new head turn may start only once it reaches zero.
     */
    private int headTurnCooldown = 0;
    /**
     * Stays true from the moment a turn is picked until the head controller reports that the turn
     * has finished.
     */
    private boolean headTurnActive = false;
    /**
     * Null until the first pick. headPredicate reads it only while headTurnActive is true, and by
     * then it has always been set.
     */
    private String currentHeadTurnAnim = null;

    /**
     * Animation keys for the two turns. tick picks one uniformly by random index.
     */
    private static final String[] HEAD_TURN_ANIMS = {
            "animation.engineer.head_turn_left",
            "animation.engineer.head_turn_right"
    };

    public VillagerCreateEngineerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // Runs for every instance, on both client and server, so each side builds the same list in
        // the same order.
        populateTradeOffers();
    }

    /**
     * Items are looked up by registry id. An id that is not in the item registry resolves to the
     * registry's default item rather than to null.
     */
    private void populateTradeOffers() {
        // ========== БАЗОВЫЕ ЧАСТИ ==========
        Item shaft = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "shaft"));
        Item cogwheel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "cogwheel"));
        Item andesiteAlloy = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_alloy"));
        Item roseQuartz = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "rose_quartz"));
        Item gearbox = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "gearbox"));
        Item beltConnector = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "belt_connector"));

        // ========== ЗАПЧАСТИ И МЕХАНИЗМЫ ==========
        Item crushingWheel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "crushing_wheel"));
        Item electronTube = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "electron_tube"));

        // ========== РАБОЧИЕ МЕХАНИЗМЫ ==========
        Item mechanicalPress = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_press"));
        Item mechanicalHarvester = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_harvester"));
        Item mechanicalDrill = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_drill"));
        Item mechanicalSaw = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_saw"));

        // ========== ИНСТРУМЕНТЫ И УТИЛИТЫ ==========
        Item wrench = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "wrench"));
        Item speedometer = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "speedometer"));

        // ========== ТРАНСПОРТ И ОБРАБОТКА ==========
        Item chute = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "chute"));
        Item depot = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "depot"));
        Item basin = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "basin"));
        Item mechanicalMixer = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "mechanical_mixer"));

        // ========== ПРОЧЕЕ ==========
        Item superGlue = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "super_glue"));
        Item goggles = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "goggles"));
        Item honeyGlue = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("simulated", "honey_glue"));

        // ===== БАЗОВЫЕ ЧАСТИ =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), Optional.empty(), new ItemStack(shaft, 4), 16, 4, 0.05f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 1), Optional.empty(), new ItemStack(cogwheel, 2), 12, 4, 0.05f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(andesiteAlloy, 3), 12, 4, 0.05f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.empty(), new ItemStack(roseQuartz, 1), 8, 2, 0.1f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(electronTube, 2), 8, 2, 0.1f));
        // A two-part price. Three emeralds plus 2 andesite alloy buy one gearbox, and that works 6
        // times before the offer is out of stock.
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(gearbox, 1), 6, 3, 0.1f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.of(new ItemCost(cogwheel, 1)), new ItemStack(beltConnector, 1), 8, 4, 0.05f));

        // ===== РАБОЧИЕ МЕХАНИЗМЫ =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalPress, 1), 4, 2, 0.15f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalHarvester, 1), 4, 2, 0.15f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalDrill, 1), 4, 2, 0.15f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 5), Optional.of(new ItemCost(andesiteAlloy, 4)), new ItemStack(mechanicalSaw, 1), 4, 2, 0.15f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 4), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(mechanicalMixer, 1), 4, 2, 0.1f));

        // ===== ИНСТРУМЕНТЫ =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 6), Optional.empty(), new ItemStack(wrench, 1), 3, 1, 0.2f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.empty(), new ItemStack(speedometer, 1), 4, 2, 0.1f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 4), Optional.empty(), new ItemStack(goggles, 1), 3, 1, 0.2f));

        // ===== ТРАНСПОРТ И ОБРАБОТКА =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(chute, 2), 10, 4, 0.05f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(depot, 1), 6, 3, 0.1f));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 3), Optional.of(new ItemCost(andesiteAlloy, 2)), new ItemStack(basin, 1), 6, 3, 0.1f));

        // ===== ЗАПЧАСТИ =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 12), Optional.of(new ItemCost(andesiteAlloy, 6)), new ItemStack(crushingWheel, 1), 2, 1, 0.2f));

        // ===== ПРОЧЕЕ =====
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.empty(), new ItemStack(superGlue, 1), 8, 4, 0.05f));
        // The result comes from the "simulated" namespace, and the second price is a vanilla honey
        // bottle.
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 2), Optional.of(new ItemCost(Items.HONEY_BOTTLE, 1)), new ItemStack(honeyGlue, 2), 8, 4, 0.1f));
    }

    /**
     * Lower numbers win when goals compete for the same controls. Floating at 0 keeps it from
     * sinking, it strolls at 0.6 times its movement speed, and it watches players within 8 blocks.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from the base mob attributes and overrides health, speed and follow range.
     * ModEntities calls it during the attribute event.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Only the server opens the menu, and only for the main hand. Every other case returns
        // CONSUME and opens nothing.
        if (!this.level().isClientSide && hand == InteractionHand.MAIN_HAND) {
            this.openTradingScreen(player);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void openTradingScreen(Player player) {
        // The trader is set before the menu opens, so getTradingPlayer already answers while the
        // offers are sent.
        this.setTradingPlayer(player);
        // Merchant's default method opens the menu, titled with this entity's name, and sends the
        // current offer list to the client. The 1 is the level it shows.
        this.openTradingScreen(player, this.getDisplayName(), 1);
    }

    @Override
    public void setTradingPlayer(@Nullable Player player) {
        // The vanilla merchant menu calls this with null when it closes, and that ends the
        // session.
        this.tradingPlayer = player;
    }

    @Override
    @Nullable
    public Player getTradingPlayer() {
        return this.tradingPlayer;
    }

    @Override
    public MerchantOffers getOffers() {
        return this.offers;
    }

    @Override
    public void overrideOffers(MerchantOffers offers) {
    }

    /**
     * Each trade counts a use. A used-up offer stays in the list, out of stock for good, so the
     * indices keep matching the client's copy.
     */
    @Override
    public void notifyTrade(MerchantOffer offer) {
        offer.increaseUses();
    }

    @Override
    public void notifyTradeUpdated(ItemStack stack) {
    }

    @Override
    public boolean isClientSide() {
        return this.level().isClientSide;
    }

    @Override
    public int getVillagerXp() {
        // Zero xp together with showProgressBar returning false means the screen shows no level
        // progress.
        return 0;
    }

    @Override
    public void overrideXp(int xp) {
    }

    @Override
    public boolean showProgressBar() {
        return false;
    }

    @Override
    public SoundEvent getNotifyTradeSound() {
        // Played when a trade goes through.
        return SoundEvents.VILLAGER_YES;
    }

    @Override
    public void tick() {
        super.tick();

        // Head turns are visual only, so the scheduling runs only on the client.
        if (this.level().isClientSide()) {
            if (headTurnCooldown > 0) headTurnCooldown--;
            // Once the cooldown hits zero, each tick has a 1-in-60 chance to start a turn. For
            // example, with cooldown 0 and no turn active, a roll of 0 picks a turn and sets the
            // cooldown to between 100 and 159 ticks. The countdown keeps running while the turn
            // plays.
            if (headTurnCooldown <= 0 && !headTurnActive && random.nextInt(60) == 0) {
                headTurnActive = true;
                currentHeadTurnAnim = HEAD_TURN_ANIMS[random.nextInt(HEAD_TURN_ANIMS.length)];
                headTurnCooldown = 100 + random.nextInt(60);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The body blends over 5 ticks when it switches between walk and idle. The head uses 0, so
        // a turn starts and ends without blending.
        controllers.add(new AnimationController<>(this, "body_controller", 5, this::bodyPredicate));
        controllers.add(new AnimationController<>(this, "head_controller", 0, this::headPredicate));
    }

    private PlayState bodyPredicate(AnimationState<VillagerCreateEngineerEntity> event) {
        // GeckoLib's isMoving chooses the loop. Setting the same loop again each call does not
        // restart it.
        if (event.isMoving()) {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.walk"));
        } else {
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.idle"));
        }
        return PlayState.CONTINUE;
    }

    private PlayState headPredicate(AnimationState<VillagerCreateEngineerEntity> event) {
        // The flag stays set until the turn has played out, so the idle loop cannot cut it short.
        if (headTurnActive) {
            // The turn is set as a single pass, so the controller can report that it has finished.
            event.getController().setAnimation(RawAnimation.begin().then(currentHeadTurnAnim, Animation.LoopType.PLAY_ONCE));
            // Clearing the flag here hands control back to tick, which can schedule the next turn
            // once its cooldown allows it.
            if (event.getController().hasAnimationFinished()) headTurnActive = false;
        } else {
            // With no turn active, the head loops its idle animation.
            event.getController().setAnimation(RawAnimation.begin().thenLoop("animation.engineer.head_idle"));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}

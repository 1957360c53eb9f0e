/*
 * Declares the mod's items and two enchantment keys through NeoForge deferred registers. Each
 * static holder queues a name and a factory in ITEMS when the class loads. The factories run only
 * after register(eventBus) has attached ITEMS to the mod bus and the item registry event fires;
 * from then on, get() on a holder returns the built item. Other classes, such as the creative tab,
 * read these holders, so none of them may call get() before registration. createHammerAttributes
 * is reached only from inside the iron hammer's factory, so it also runs during registration.
 */
package dorrilin.adaptability.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public class AdaptabilityItems {
    /**
     * Key for the adaptability:adaptive enchantment, with adaptability:stress below it.
     * Enchantments are data-driven registry entries, so a key only names an entry; the key is
     * looked up against a level's registry access when it is used.
     */
    public static final ResourceKey<Enchantment> ADAPTIVE_ENCHANTMENT_KEY =
            ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("adaptability", "adaptive"));

    public static final ResourceKey<Enchantment> STRESS_ENCHANTMENT_KEY =
            ResourceKey.create(Registries.ENCHANTMENT,
                    ResourceLocation.fromNamespaceAndPath("adaptability", "stress"));

    /**
     * registerItem builds a fresh Item.Properties and passes it to the factory, so chained calls
     * such as props.rarity(...) affect only that one item. register instead takes a supplier that
     * must build its own Properties, as the hammer, sword and loot bag entries do.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("adaptability");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "adaptability");

    /**
     * The raw ore and both ingots are plain Items that differ from a default item only by EPIC
     * rarity.
     */
    public static final DeferredHolder<Item, Item> RAW_ETERNAL_BLUE_GOLD =
            ITEMS.registerItem("raw_eternal_blue_gold", props -> new Item(props.rarity(Rarity.EPIC)));

    public static final DeferredHolder<Item, Item> ETERNAL_BLUE_GOLD_INGOT =
            ITEMS.registerItem("eternal_blue_gold_ingot", props -> new Item(props.rarity(Rarity.EPIC)));

    public static final DeferredHolder<Item, Item> COSMIC_ETERNAL_BLUE_GOLD_INGOT =
            ITEMS.registerItem("cosmic_eternal_blue_gold_ingot", props -> new Item(props.rarity(Rarity.EPIC)));  // 金刚石钓竿
    /**
     * stacksTo(1) and RARE rarity are applied to the properties before DiamondFishingRodItem's
     * constructor receives them.
     */
    public static final DeferredItem<Item> DIAMOND_FISHING_ROD = ITEMS.registerItem("diamond_fishing_rod",
            props -> new DiamondFishingRodItem(props.rarity(Rarity.RARE).stacksTo(1)));

    // 铁锤
    public static final DeferredItem<Item> IRON_HAMMER = ITEMS.register("iron_hammer", () -> new HammerItem(new Item.Properties().attributes(createHammerAttributes())));

    public static final DeferredItem<ResidualWindHeavyHammerItem> RESIDUAL_WIND_HEAVY_HAMMER =
            ITEMS.registerItem("residual_wind_heavy_hammer", ResidualWindHeavyHammerItem::new, new Item.Properties());

    /**
     * Unlike the full heart gem below, the fragment keeps the default stack size.
     */
    public static final DeferredItem<Item> HEART_GEM_FRAGMENT =
            ITEMS.register("heart_gem_fragment", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)));

    /**
     * HeartGenItem gets stack size 1 here, and its rarity stays at the default.
     */
    public static final DeferredHolder<Item, Item> HEART_GEM =
            ITEMS.registerItem("heart_gem", props -> new HeartGenItem(props.stacksTo(1)));

    /**
     * No properties are set at this call; EternalTotemItem's own constructor forces stack size 1
     * and EPIC rarity on whatever it receives.
     */
    public static final DeferredHolder<Item, Item> ETERNAL_IMMORTAL_TOTEM =
            ITEMS.registerItem("eternal_immortal_totem", EternalTotemItem::new);

    /**
     * The three powders and the diamond string are plain items with default properties and no
     * behaviour of their own.
     */
    public static final DeferredHolder<Item, Item> DIAMOND_POWDER =
            ITEMS.registerItem("diamond_powder", Item::new, new Item.Properties());

    public static final DeferredHolder<Item, Item> EMERALD_POWDER =
            ITEMS.registerItem("emerald_powder", Item::new, new Item.Properties());

    public static final DeferredHolder<Item, Item> NETHERITE_POWDER =
            ITEMS.registerItem("netherite_powder", Item::new, new Item.Properties());

    public static final DeferredItem<Item> DIAMOND_STRING =
            ITEMS.register("diamond_string", () -> new Item(new Item.Properties()));
    /**
     * Eternal coal is an anonymous Item subclass so that it can override getBurnTime, the NeoForge
     * hook that furnaces query for fuel time.
     */
    public static final DeferredHolder<Item, Item> ETERNAL_COAL =
            ITEMS.registerItem("eternal_coal", props -> new Item(props.rarity(Rarity.EPIC)) {
                @Override
                public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
                    // This value is returned for every stack and every recipe type, including
                    // null. At the standard 200-tick smelting time, 200 × 999 ticks fuels 999
                    // items.
                    return 200 * 999;  // 199800刻！
                }
            });

    /**
     * createAttributes adds the netherite tier's damage bonus to the 8 given here. The -2.4 speed
     * modifier brings the usual 4.0 base down to 1.6 attacks per second. fireResistant keeps a
     * dropped sword from burning in fire or lava.
     */
    public static final DeferredItem<Item> ETERNAL_SWORD = ITEMS.register("eternal_sword", () ->
            new SwordItem(Tiers.NETHERITE,
                    new Item.Properties()
                            .fireResistant()
                            .rarity(Rarity.EPIC)  // EPIC稀有度（紫色名称）
                            .attributes(SwordItem.createAttributes(Tiers.NETHERITE, 8, -2.4f))));
    /**
     * stacksTo(64) matches the default limit, so loot bags stack like ordinary items.
     */
    public static final DeferredItem<Item> LOOT_BAG = ITEMS.register("loot_bag",
            () -> new LootBagItem(new Item.Properties().stacksTo(64)));

    /**
     * Built only when the iron hammer's factory runs. Both modifiers use ADD_VALUE in the main
     * hand, so holding the hammer adds 9 to attack damage and 1 to attack speed. With the player's
     * base of 1 damage and 4 speed, that gives 10 damage at 5 attacks per second. Each modifier's
     * id keeps it apart from other modifiers on the same attribute.
     */
    private static ItemAttributeModifiers createHammerAttributes() {
        return ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(ResourceLocation.fromNamespaceAndPath("adaptability", "base_attack_damage"),
                                9D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED,
                        new AttributeModifier(ResourceLocation.fromNamespaceAndPath("adaptability", "base_attack_speed"),
                                1D, AttributeModifier.Operation.ADD_VALUE),
                        EquipmentSlotGroup.MAINHAND)
                .build();
    }

    /**
     * The eternal foods share one template: stack size 1, fast() for the shorter eating time, and
     * alwaysEdible() so they can be eaten at full hunger. The builder turns nutrition and the
     * modifier into saturation as nutrition × modifier × 2, so 10 × 1.2 gives 24.
     */
    public static final DeferredHolder<Item, Item> ETERNAL_PORK =
            ITEMS.registerItem("eternal_pork", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(10)
                                    .saturationModifier(1.2f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_BEEF =
            ITEMS.registerItem("eternal_beef", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(10)
                                    .saturationModifier(1.2f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_POTATO =
            ITEMS.registerItem("eternal_potato", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(10)
                                    .saturationModifier(1.2f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_CHICKEN =
            ITEMS.registerItem("eternal_chicken", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(10)
                                    .saturationModifier(1.2f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    /**
     * The cooked variants double nutrition to 20 and raise the modifier to 1.5, which gives 20 ×
     * 1.5 × 2 = 60 saturation.
     */
    public static final DeferredHolder<Item, Item> ETERNAL_STEAK =
            ITEMS.registerItem("eternal_steak", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(20)
                                    .saturationModifier(1.5f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_PORK_CHOP =
            ITEMS.registerItem("eternal_pork_chop", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(20)
                                    .saturationModifier(1.5f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_BAKED_POTATO =
            ITEMS.registerItem("eternal_baked_potato", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(20)
                                    .saturationModifier(1.5f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    public static final DeferredHolder<Item, Item> ETERNAL_COOKED_CHICKEN =
            ITEMS.registerItem("eternal_cooked_chicken", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(20)
                                    .saturationModifier(1.5f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    /**
     * Nutrition 1 with modifier 0.1 yields only 0.2 saturation. The 1.0 chance makes the effect
     * apply every time the potato is eaten: 100 × 60 = 6000 ticks, or 300 seconds at 20 ticks per
     * second, of Poison at amplifier 4, which is shown as level V.
     */
    public static final DeferredHolder<Item, Item> HIGHLY_POISONOUS_POTATO =
            ITEMS.registerItem("highly_poisonous_potato", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(1)
                                    .saturationModifier(0.1f)
                                    .effect(() -> new MobEffectInstance(MobEffects.POISON, 100 * 60, 4), 1.0f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    /**
     * The apple uses the same 10 and 1.2 values as the raw eternal foods.
     */
    public static final DeferredHolder<Item, Item> ETERNAL_APPLE =
            ITEMS.registerItem("eternal_apple", EternalFoodItem::new,
                    new Item.Properties().stacksTo(1)
                            .food(new FoodProperties.Builder()
                                    .nutrition(10)
                                    .saturationModifier(1.2f)
                                    .fast()
                                    .alwaysEdible()
                                    .build()));

    /**
     * durability(999) gives 999 points of wear and also fixes the stack size at 1.
     * DiamondFlintAndSteelItem spends one point for each portal it lights.
     */
    public static final DeferredHolder<Item, Item> DIAMOND_FLINT_AND_STEEL =
            ITEMS.registerItem("diamond_flint_and_steel", DiamondFlintAndSteelItem::new,
                    new Item.Properties().durability(999));


    /**
     * Call this once with the mod event bus while the mod is being constructed. Until the registry
     * event has fired, get() on any holder above throws instead of returning an item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}

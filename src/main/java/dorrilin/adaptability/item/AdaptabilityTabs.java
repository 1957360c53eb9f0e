/*
 * Builds the mod's single creative-mode tab and fills it with items and blocks registered
 * elsewhere in the mod. The tab is queued in its own deferred register and is built only after
 * register(bus) has attached that register to the mod bus. The icon supplier and the displayItems
 * lambda run later, when the game builds tab contents, so their get() calls happen after the items
 * and blocks exist. Entries appear in the order they are accepted.
 */
package dorrilin.adaptability.item;

import dorrilin.adaptability.block.AdaptabilityBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * 模组创造模式标签页管理类
 * 负责处理创造模式标签页的注册和内容填充
 */
public class AdaptabilityTabs {

    // 创造模式标签页注册器
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "adaptability");

    // 创建自定义标签页
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ADAPTABILITY_TAB =
            CREATIVE_MODE_TABS.register("adaptability_tab", () ->
                    CreativeModeTab.builder()
                            .title(Component.translatable("itemGroup.adaptability"))
                            .icon(() -> new ItemStack(AdaptabilityItems.ETERNAL_BLUE_GOLD_INGOT.get()))
                            .displayItems((parameters, output) -> {
                                // 在这里添加所有想要在创造模式标签页中显示的物品
                                output.accept(AdaptabilityItems.ETERNAL_COAL.get());

                                //矿物
                                output.accept(AdaptabilityItems.RAW_ETERNAL_BLUE_GOLD.get());
                                output.accept(AdaptabilityItems.ETERNAL_BLUE_GOLD_INGOT.get());
                                // Blocks are passed directly because accept takes any ItemLike and
                                // shows the block's item form.
                                output.accept(AdaptabilityBlocks.ETERNAL_BLUE_GOLD_BLOCK.get());
                                output.accept(AdaptabilityItems.COSMIC_ETERNAL_BLUE_GOLD_INGOT.get());
                                output.accept(AdaptabilityBlocks.COSMIC_ETERNAL_BLUE_GOLD_BLOCK.get());

                                //材料
                                output.accept(AdaptabilityItems.DIAMOND_POWDER.get());
                                output.accept(AdaptabilityItems.EMERALD_POWDER.get());
                                output.accept(AdaptabilityItems.NETHERITE_POWDER.get());
                                output.accept(AdaptabilityItems.DIAMOND_STRING.get());

                                //工具类
                                output.accept(AdaptabilityItems.DIAMOND_FISHING_ROD.get());  // 金刚石钓竿
                                // The game rejects a stack accepted twice in one tab, so each
                                // holder may appear in this lambda only once.
                                output.accept(AdaptabilityItems.IRON_HAMMER.get());

                                output.accept(AdaptabilityItems.RESIDUAL_WIND_HEAVY_HAMMER.get());
                                output.accept(AdaptabilityItems.ETERNAL_SWORD.get());

                                //宝石类物品
                                output.accept(AdaptabilityItems.HEART_GEM_FRAGMENT.get());
                                output.accept(AdaptabilityItems.HEART_GEM.get());

                                //食品
                                output.accept(AdaptabilityItems.ETERNAL_PORK.get());
                                output.accept(AdaptabilityItems.ETERNAL_BEEF.get());

                                output.accept(AdaptabilityItems.ETERNAL_POTATO.get());
                                output.accept(AdaptabilityItems.ETERNAL_PORK_CHOP.get());
                                // The order of these calls sets the layout, not the declaration
                                // order in AdaptabilityItems; the pork chop and steak come here
                                // before the raw chicken.
                                output.accept(AdaptabilityItems.ETERNAL_STEAK.get());
                                output.accept(AdaptabilityItems.ETERNAL_BAKED_POTATO.get());
                                output.accept(AdaptabilityItems.ETERNAL_APPLE.get());
                                output.accept(AdaptabilityItems.HIGHLY_POISONOUS_POTATO.get());
                                output.accept(AdaptabilityItems.ETERNAL_CHICKEN.get());
                                output.accept(AdaptabilityItems.ETERNAL_COOKED_CHICKEN.get());
                                // The flint and steel sits at the end of the food run. The tab has
                                // no sections, so this position alone decides where it shows.
                                output.accept(AdaptabilityItems.DIAMOND_FLINT_AND_STEEL.get());


                                // 不死图腾
                                output.accept(AdaptabilityItems.ETERNAL_IMMORTAL_TOTEM.get());

                                // 战利品袋 - 实用道具
                                output.accept(AdaptabilityItems.LOOT_BAG.get());
                            }).build());

    /**
     * 注册创造模式标签页到事件总线
     * @param bus 事件总线
     */
    public static void register(IEventBus bus) {
        // Call this once with the mod event bus. The tab holder stays unbound until the
        // creative-tab registry event fires.
        CREATIVE_MODE_TABS.register(bus);
    }
}

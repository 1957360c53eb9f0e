/*
 * Registers the mod's blocks under the "adaptability" namespace through a deferred block register.
 * The two metal blocks also get epic-rarity block items, while the portal gets none. register must
 * be handed the mod event bus before any of these entries are created.
 */
package dorrilin.adaptability.block;

import java.util.function.Function;

import dorrilin.adaptability.item.AdaptabilityItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AdaptabilityBlocks {
    /**
     * Declared above the block fields because static initialisers run in textual order and those
     * fields call into BLOCKS.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("adaptability");

    /**
     * Registers the block and a same-named BlockItem; the item supplier reads toReturn.get()
     * lazily, so it only works after the block entry has been created.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> blockFactory, Item.Properties itemProperties) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, () -> blockFactory.apply(BlockBehaviour.Properties.of()));
        AdaptabilityItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), itemProperties));
        return toReturn;
    }
    public static final DeferredBlock<Block> ETERNAL_BLUE_GOLD_BLOCK = registerBlock("eternal_blue_gold_block", properties -> new Block(properties.strength(9.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)),new Item.Properties().rarity(Rarity.EPIC));
    public static final DeferredBlock<Block> COSMIC_ETERNAL_BLUE_GOLD_BLOCK = registerBlock("cosmic_eternal_blue_gold_block", properties -> new Block(properties.strength(9.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.METAL)),new Item.Properties().rarity(Rarity.EPIC));
    /**
     * Uses the register's own registerBlock, so no block item exists for the portal; strength -1
     * makes it unbreakable, with no collision, no drops and light level 11.
     */
    public static final DeferredBlock<DiamondPortalBlock> DIAMOND_PORTAL = BLOCKS.registerBlock("diamond_portal", DiamondPortalBlock::new, BlockBehaviour.Properties.of().noCollission().noLootTable().strength(-1.0F).lightLevel(state -> 11));
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}

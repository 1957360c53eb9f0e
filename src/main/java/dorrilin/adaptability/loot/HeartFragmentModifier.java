/*
 * Adds one heart gem fragment to the loot a table has already rolled, as a global loot modifier
 * that only runs when its configured conditions pass. The codec reads and writes only the shared
 * conditions list, so its data file needs no other fields. The codec method returns that same
 * codec so the modifier can be serialized again.
 */
package dorrilin.adaptability.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import dorrilin.adaptability.item.AdaptabilityItems;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class HeartFragmentModifier extends LootModifier {

    /**
     * codecStart supplies only the conditions field, and the constructor takes exactly that array.
     */
    public static final MapCodec<HeartFragmentModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst)
            .apply(inst, HeartFragmentModifier::new));

    public HeartFragmentModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Existing drops are kept, and a single stack of count one is added to the end of the
        // list.
        generatedLoot.add(new ItemStack(AdaptabilityItems.HEART_GEM_FRAGMENT.get()));
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}

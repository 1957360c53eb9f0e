/*
 * Registers the codec for a global loot modifier under the adaptability namespace, so loot
 * modifier data naming heart_fragment_drop decodes into a HeartFragmentModifier once the register
 * is attached to an event bus.
 */
package dorrilin.adaptability.loot;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AdaptabilityLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "adaptability");

    public static final Supplier<MapCodec<HeartFragmentModifier>> HEART_FRAGMENT_MODIFIER =
            LOOT_MODIFIER_SERIALIZERS.register("heart_fragment_drop", () -> HeartFragmentModifier.CODEC);

    /**
     * Must run with the mod event bus before registries are built; otherwise the
     * heart_fragment_drop entry is never registered.
     */
    public static void register(IEventBus bus) {
        LOOT_MODIFIER_SERIALIZERS.register(bus);
    }
}

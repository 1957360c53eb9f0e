// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    public static final Registry<DamageType> DAMAGE_TYPES = DamageTypes.bootstrap(new Registry<>(Registries.DAMAGE_TYPE));
    /**
     * Starts empty, unlike Minecraft, which fills enchantments from data packs.
     */
    public static final Registry<Enchantment> ENCHANTMENTS = new Registry<>(Registries.ENCHANTMENT);

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = (Registry<T>) Registry.ALL.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }

    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        return registryOrThrow(key);
    }
}

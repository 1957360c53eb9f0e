// Stand-in for the host (Minecraft 1.21.1): the status effects the mod gives, as registry holders.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Registry<MobEffect> REGISTRY =
            new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("mob_effect")));
    public static final Holder<MobEffect> REGENERATION = register("regeneration", true);
    public static final Holder<MobEffect> ABSORPTION = register("absorption", true);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", true);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", true);
    public static final Holder<MobEffect> POISON = register("poison", false);

    private static Holder<MobEffect> register(String name, boolean beneficial) {
        return REGISTRY.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(beneficial));
    }
}

// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.resources.*;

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

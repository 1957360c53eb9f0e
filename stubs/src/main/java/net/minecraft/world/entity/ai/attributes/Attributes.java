// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class Attributes {
    public static final Registry<Attribute> REGISTRY =
            new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("attribute")));
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4.0);

    private static Holder<Attribute> register(String name, double defaultValue) {
        return REGISTRY.register(ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue));
    }
}

// Host stand-in (Minecraft 1.21.1): the vanilla damage types with their vanilla tags.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class DamageTypes {
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");

    private static final List<String> ALL = List.of("in_fire", "campfire", "lightning_bolt", "on_fire", "lava",
            "hot_floor", "in_wall", "cramming", "drown", "starve", "cactus", "fall", "fly_into_wall",
            "out_of_world", "generic", "magic", "wither", "dragon_breath", "dry_out", "sweet_berry_bush",
            "freeze", "stalagmite", "falling_block", "falling_anvil", "falling_stalactite", "sting",
            "mob_attack", "mob_attack_no_aggro", "player_attack", "arrow", "trident", "mob_projectile",
            "spit", "wind_charge", "fireworks", "fireball", "unattributed_fireball", "wither_skull", "thrown",
            "indirect_magic", "thorns", "explosion", "player_explosion", "sonic_boom", "bad_respawn_point",
            "outside_border", "generic_kill");
    /**
     * Tag contents are fixed here, while Minecraft loads them from data packs, so entries added
     * there never reach this map.
     */
    private static final Map<TagKey<DamageType>, List<String>> TAGS = Map.of(
            DamageTypeTags.IS_FIRE, List.of("in_fire", "campfire", "on_fire", "lava", "hot_floor",
                    "unattributed_fireball", "fireball"),
            DamageTypeTags.IS_FALL, List.of("fall", "stalagmite"),
            DamageTypeTags.IS_EXPLOSION, List.of("fireworks", "explosion", "player_explosion", "bad_respawn_point"),
            DamageTypeTags.WITCH_RESISTANT_TO, List.of("magic", "indirect_magic", "sonic_boom", "thorns"),
            DamageTypeTags.BYPASSES_ARMOR, List.of("on_fire", "in_wall", "cramming", "drown", "fly_into_wall",
                    "generic", "wither", "dragon_breath", "starve", "fall", "stalagmite", "freeze", "magic",
                    "indirect_magic", "out_of_world", "generic_kill", "sonic_boom", "outside_border"));

    public static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    @SuppressWarnings("unchecked")
    public static Registry<DamageType> bootstrap(Registry<DamageType> registry) {
        Map<String, Holder.Reference<DamageType>> byName = new HashMap<>();
        for (String name : ALL) {
            byName.put(name, registry.register(ResourceLocation.withDefaultNamespace(name), new DamageType(name)));
        }
        TAGS.forEach((tag, names) -> registry.bindTag(tag,
                names.stream().map(byName::get).toArray(Holder.Reference[]::new)));
        return registry;
    }
}

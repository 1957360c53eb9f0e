// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, MobCategory.MONSTER, 20);
    public static final EntityType<Mob> SKELETON = register("skeleton", Mob::new, MobCategory.MONSTER, 20);
    public static final EntityType<Mob> CREEPER = register("creeper", Mob::new, MobCategory.MONSTER, 20);
    public static final EntityType<Mob> SPIDER = register("spider", Mob::new, MobCategory.MONSTER, 16);
    public static final EntityType<Mob> ENDERMAN = register("enderman", Mob::new, MobCategory.MONSTER, 40);
    public static final EntityType<Mob> PHANTOM = register("phantom", Mob::new, MobCategory.MONSTER, 20);
    public static final EntityType<Mob> BLAZE = register("blaze", Mob::new, MobCategory.MONSTER, 20);
    public static final EntityType<WitherBoss> WITHER = register("wither", WitherBoss::new, MobCategory.MONSTER, 300);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, MobCategory.MONSTER, 200);
    public static final EntityType<Mob> COW = register("cow", Mob::new, MobCategory.CREATURE, 10);
    public static final EntityType<Player> PLAYER = register("player", null, MobCategory.MISC, 20);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, MobCategory.MISC, 0);
    public static final EntityType<ThrownPotion> POTION = register("potion", ThrownPotion::new, MobCategory.MISC, 0);
    public static final EntityType<ItemEntity> ITEM = register("item", null, MobCategory.MISC, 0);
    public static final EntityType<FishingHook> FISHING_BOBBER = register("fishing_bobber", null, MobCategory.MISC, 0);
    private final EntityFactory<T> factory;
    private final MobCategory category;
    /**
     * Minecraft takes default max health from each type's attribute supplier, not from the entity
     * type.
     */
    private final float maxHealth;

    private EntityType(EntityFactory<T> factory, MobCategory category, float maxHealth) {
        this.factory = factory;
        this.category = category;
        this.maxHealth = maxHealth;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, MobCategory category, float maxHealth) {
        EntityType<T> type = new EntityType<>(factory, category, maxHealth);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    /**
     * A null factory (player, item, fishing bobber) throws a NullPointerException here, while
     * Minecraft creates an item entity and gives null for the other two.
     */
    public T create(Level level) { return factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public float getMaxHealth() { return maxHealth; }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return "entity." + id.getNamespace() + "." + id.getPath();
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}

/*
 * Adds mod items to the drops of dying entities. The Wither always yields ingots, and a fixed set
 * of common hostile mobs occasionally yields a heart gem fragment. Both go through addDrop into
 * the event's drop list.
 */
package dorrilin.adaptability.event;

import java.util.Set;

import dorrilin.adaptability.item.AdaptabilityItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "adaptability")
public class LootEventHandler {
    // 允许产出碎片的生物列表
    private static final Set<EntityType<?>> FRAGMENT_DROPPERS = Set.of(
        EntityType.ZOMBIE,
        EntityType.SKELETON,
        EntityType.CREEPER,
        EntityType.SPIDER,
        EntityType.ENDERMAN,
        EntityType.PHANTOM,
        EntityType.BLAZE
    );

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();

        // 1. Witherboss -> Eternal Blue Gold Ingot
        if (entity instanceof WitherBoss) {
            // nextInt(3) gives 0 to 2, so the stack holds 1 to 3 ingots.
            int count = entity.getRandom().nextInt(3) + 1; // 1-3个
            ItemStack stack = new ItemStack(AdaptabilityItems.ETERNAL_BLUE_GOLD_INGOT.get(), count);

            addDrop(event, entity, stack);
        }

        // 2. 概率掉落 -> Heart Gem Fragment
        if (FRAGMENT_DROPPERS.contains(entity.getType())) {
            // 1%的概率
            if (entity.getRandom().nextFloat() < 0.01f) {
                ItemStack stack = new ItemStack(AdaptabilityItems.HEART_GEM_FRAGMENT.get());
                addDrop(event, entity, stack);
            }
        }
    }

    /**
     * Wraps the stack in an item entity at the dying entity's position and appends it to the
     * event's list, so it is released together with the vanilla drops and later handlers can still
     * see or remove it.
     */
    private static void addDrop(LivingDropsEvent event, LivingEntity entity, ItemStack stack) {
        ItemEntity itemEntity = new ItemEntity(
                entity.level(),
                entity.getX(),
                entity.getY(),
                entity.getZ(),
                stack
        );
        event.getDrops().add(itemEntity);
    }
}

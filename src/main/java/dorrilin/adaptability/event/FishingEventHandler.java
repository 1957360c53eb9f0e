/*
 * Speeds up fishing for a player holding the diamond rod in either hand and adds a rare extra drop
 * to its catches. Each player tick shortens the active hook's wait for a fish by reflecting on
 * FishingHook, with the field cached in a static once found. Each successful catch rolls
 * separately for a loot bag.
 */
package dorrilin.adaptability.event;

import java.lang.reflect.Field;

import dorrilin.adaptability.item.AdaptabilityItems;
import dorrilin.adaptability.item.DiamondFishingRodItem;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "adaptability")
public class FishingEventHandler {
    // 缓存反射字段，避免每tick重复查找（性能优化）
    private static Field timeUntilLuredField = null;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.fishing != null) {
            FishingHook hook = player.fishing;

            boolean isDiamondRod = player.getMainHandItem().getItem() instanceof DiamondFishingRodItem ||
                    player.getOffhandItem().getItem() instanceof DiamondFishingRodItem;

            if (isDiamondRod) {
                try {
                    // 只在第一次调用时通过反射获取字段
                    if (timeUntilLuredField == null) {
                        for (Field field : FishingHook.class.getDeclaredFields()) {
                            // The field is matched by int type and by either name it can have at
                            // runtime.
                            if (field.getType() == int.class && (field.getName().equals("timeUntilLured") || field.getName().equals("f_37121_"))) {
                                timeUntilLuredField = field;
                                timeUntilLuredField.setAccessible(true);
                                break;
                            }
                        }
                    }
                    // timeUntilLured 超过 120 时重置为 20~120，下雨时再减 40，最小为 1
                    if (timeUntilLuredField != null) {
                        int currentTime = (int) timeUntilLuredField.get(hook);
                        // Only waits above 120 ticks are cut; once reset, the value is at most 120
                        // and counts down normally on later ticks.
                        if (currentTime > 120) {
                            // The upper bound of nextInt is exclusive, giving 20 to 120; rain at
                            // the hook subtracts 40, so a roll of 30 becomes -10 and is clamped to
                            // 1.
                            int newTime = player.getRandom().nextInt(20, 121);
                            if (hook.level().isRainingAt(hook.blockPosition())) newTime -= 40;
                            timeUntilLuredField.setInt(hook, Math.max(1, newTime));
                        }
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    @SubscribeEvent
    public static void onExtraLoot(ItemFishedEvent event) {
        Player player = event.getEntity();
        boolean isDiamondRod = player.getMainHandItem().getItem() instanceof DiamondFishingRodItem ||
                player.getOffhandItem().getItem() instanceof DiamondFishingRodItem;

        if (isDiamondRod) {
            // Each catch has a 1% chance, independent of what was caught.
            if (player.getRandom().nextFloat() < 0.01f) {
                // 创建奖励物品实体
                ItemStack lootBagStack = new ItemStack(AdaptabilityItems.LOOT_BAG.get());
                // The bag is spawned straight into the world half a block above the player's feet,
                // not added to the catch itself.
                ItemEntity entity = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), lootBagStack);
                player.level().addFreshEntity(entity);
                player.displayClientMessage(Component.translatable("item.adaptability.loot_bag.extra_drop"), true);
            }
        }
    }
}

/*
 * Defines an always-glinting, single-stacking totem item and a game-bus damage listener that makes
 * it work from anywhere in a player's inventory. The listener handles each incoming hit on a
 * server player that is at least their current health. It searches the inventory for the totem,
 * cancels the damage, restores full health, strips harmful effects, grants four 60-second effects
 * and plays the totem animation. The totem stack is only found and never shrunk, so one totem
 * keeps working.
 */
package dorrilin.adaptability.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "adaptability")
public class EternalTotemItem extends Item {

    public EternalTotemItem(Properties properties) {
        super(properties
                .stacksTo(1)
                .rarity(Rarity.EPIC));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true; // 永远有附魔光效
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity entity = event.getEntity();

        // 只处理玩家
        if (!(entity instanceof ServerPlayer player)) {
            return;
        }

        // 检查是否会死亡
        float damage = event.getAmount();
        // Only the amount carried by the event is compared with current health. At 20 health, a
        // 20-point hit triggers the totem and a 19.5-point hit does not.
        if (damage < player.getHealth()) {
            return;
        }

        // 检查背包中是否有不死图腾
        ItemStack totem = findTotem(player);
        if (totem.isEmpty()) {
            return;
        }

        // 取消死亡并触发图腾效果
        event.setCanceled(true);
        // The harmful effects below are collected with toList before removal, because removing
        // them while streaming the live effect map would change it mid-iteration.
        player.setHealth(player.getMaxHealth());

        // 移除所有有害效果
        player.getActiveEffects().stream()
                .filter(effect -> !effect.getEffect().value().isBeneficial())
                .map(MobEffectInstance::getEffect)
                .toList()
                .forEach(player::removeEffect);

        // 60秒 = 1200刻
        int duration = 1200;

        // 给予效果
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, duration, 4)); // V
        // Amplifiers start at zero, so 9 is Absorption X and the Resistance amplifier of 4 is
        // level V.
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, duration, 9));   // X
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, duration, 4));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, duration, 0));

        // 播放效果
        player.level().broadcastEntityEvent(player, (byte) 35); // 图腾动画
    }

    private static ItemStack findTotem(ServerPlayer player) {
        // 检查背包所有槽位
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            // getContainerSize covers the main, armor and offhand slots, so a totem worn or held
            // in the offhand also counts. The first match is returned.
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof EternalTotemItem) {
                return stack;
            }
        }

        return ItemStack.EMPTY;
    }
}

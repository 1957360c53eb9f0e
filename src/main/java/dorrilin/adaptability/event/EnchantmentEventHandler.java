/*
 * Applies the hammer's enchantment effects after damage has landed on a living entity, skipping
 * bosses through isImmune. Each of the three post-damage handlers runs on its own for the same
 * event and reads its enchantment level from the attacking player's main-hand item. Residual
 * stress marks the target's RESIDUAL_STRESS attachment active with the current game time. Crush
 * may strip one piece of gear from the target, and trepanation may stun it through the STUN_DATA
 * attachment. The times and flags are only written here; acting on them happens elsewhere.
 */
package dorrilin.adaptability.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dorrilin.adaptability.Adaptability;
import dorrilin.adaptability.AdaptabilityAttachments;
import dorrilin.adaptability.item.AdaptabilityItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "adaptability")
public class EnchantmentEventHandler {

    // 判定生物是否具有免疫力
    private static boolean isImmune(LivingEntity entity) {
        if (entity == null) return false;

        // 1. 检查标签 (minecraft:bosses)
        TagKey<EntityType<?>> BOSSES_TAG = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace("bosses"));
        if (entity.getType().is(BOSSES_TAG)) return true;

        // 2. 直接类判定 (针对 Boss，防止标签缺失时未能覆盖)
        if (entity instanceof EnderDragon || entity instanceof WitherBoss) return true;

        return false;
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        // Bosses are neither marked nor have their timer refreshed below.
        if (isImmune(event.getEntity())) return;
        // 检查持有武器是否为重锤
        if (event.getSource().getEntity() instanceof Player player
                && player.getMainHandItem().getItem() == AdaptabilityItems.RESIDUAL_WIND_HEAVY_HAMMER.get()) {
            int level = player.getMainHandItem().getEnchantmentLevel(
                    player.level().registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(Adaptability.RESIDUAL_STRESS_KEY)
            );
            if (level > 0) {
                AdaptabilityAttachments.ResidualStressData data = event.getEntity().getData(AdaptabilityAttachments.RESIDUAL_STRESS);
                // hitTime and lastDamageTime start equal at the game tick of the hit, and each new
                // enchanted hit restarts both.
                data.hitTime = event.getEntity().level().getGameTime();
                data.lastDamageTime = data.hitTime;
                data.isActive = true;
            }
        }
        // 动态更新持续伤害时间
        if (event.getEntity().hasData(AdaptabilityAttachments.RESIDUAL_STRESS)) {
            AdaptabilityAttachments.ResidualStressData data = event.getEntity().getData(AdaptabilityAttachments.RESIDUAL_STRESS);
            if (data.isActive) data.lastDamageTime = event.getEntity().level().getGameTime();
        }
    }

    // --- 碾碎：概率摧毁当前装备 ---
    @SubscribeEvent
    public static void onCrushAttack(LivingDamageEvent.Post event) {
        // Any player attack with crush on the main-hand item qualifies at this point; the hammer
        // check only comes after the chance roll.
        if (isImmune(event.getEntity())) return;
        if (event.getSource().getEntity() instanceof Player player) {
            // 获取注册表查找器
            HolderLookup.RegistryLookup<Enchantment> registry =
                    player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
            int level = player.getMainHandItem().getEnchantmentLevel(registry.getOrThrow(Adaptability.CRUSH_KEY));

            // 摧毁装备
            if (level > 0 && event.getEntity() instanceof LivingEntity victim) {
                // 玩家为0.05，其他生物0.1
                float chance = (victim instanceof Player) ? 0.05f : 0.1f;
                // A player victim loses gear on 5% of qualifying hits and any other entity on 10%,
                // rolled on the attacker's random source.
                if (player.getRandom().nextFloat() < chance) {
                    // 收集生物身上所有“非空”的盔甲和主手装备
                    Map<EquipmentSlot, ItemStack> breakable = new HashMap<>();
                    // Only armor slots and the main hand are gathered, and only when filled, so
                    // the offhand is never a target.
                    for (EquipmentSlot slot : EquipmentSlot.values()) {
                        if (slot.isArmor() || slot == EquipmentSlot.MAINHAND) {
                            ItemStack stack = victim.getItemBySlot(slot);
                            if (!stack.isEmpty()) breakable.put(slot, stack);
                        }
                    }
                    // 确认主手武器为重锤
                    if (player.getMainHandItem().getItem() != AdaptabilityItems.RESIDUAL_WIND_HEAVY_HAMMER.get()) return;
                    // With nothing worn or held, the roll is spent without effect.
                    if (!breakable.isEmpty()) {
                        // 从名单中抽取一个幸运儿并执行
                        ArrayList<EquipmentSlot> keys = new ArrayList<>(breakable.keySet());
                        // Each filled slot is equally likely: with a helmet, chestplate and sword
                        // filled, each has a one-in-three chance, drawn from the victim's random
                        // source.
                        EquipmentSlot targetSlot = keys.get(victim.getRandom().nextInt(keys.size()));
                        ItemStack targetStack = breakable.get(targetSlot);
                        // 1. 确保摧毁锁：解除 ItemStack 的不可破坏组件
                        if (targetStack.getComponents().has(DataComponents.UNBREAKABLE)) {
                            targetStack.remove(DataComponents.UNBREAKABLE);
                        }

                        // 2. 核心摧毁
                        victim.setItemSlot(targetSlot, ItemStack.EMPTY);

                        // 3. 视觉与听觉反馈
                        victim.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(),
                                SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0f, 1.0f);

                        // The break message only goes to a server-side player.
                        if (player instanceof ServerPlayer sp) {
                            // The main hand is reported as a weapon and any armor slot as armor.
                            String slotName = (targetSlot == EquipmentSlot.MAINHAND) ? "武器" : "盔甲";
                            sp.displayClientMessage(Component.literal("§c碾碎触发！已摧毁 " + victim.getDisplayName().getString() + " 的" + slotName + "！"), true);
                        }
                    }
                }
            }
        }
    }


     /**
      * Stuns the target for 40 game ticks on 20% of qualifying hammer hits: a player is frozen at
      * its current position, and a mob has its AI switched off.
      */
     @SubscribeEvent
     public static void onTrepanationAttack(LivingDamageEvent.Post event) {
         if (isImmune(event.getEntity())) return;
            if (event.getSource().getEntity() instanceof Player player) {
             HolderLookup.RegistryLookup<Enchantment> registry =
                 player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
             // The level is read before the hammer check, so the registry lookup runs for every
             // player attack.
             int level = player.getMainHandItem().getEnchantmentLevel(registry.getOrThrow(Adaptability.TREPANATION_KEY));
             // 确认主手武器为重锤
             if (player.getMainHandItem().getItem() != AdaptabilityItems.RESIDUAL_WIND_HEAVY_HAMMER.get()) return;
             // The 20% roll uses the attacker's random source and only happens once the level is
             // positive.
             if (level > 0 && player.getRandom().nextFloat() < 0.2f && event.getEntity() instanceof LivingEntity victim) {
                 long time = victim.level().getGameTime();
                 if (victim instanceof Player victimPlayer) {
                     AdaptabilityAttachments.StunData data = victimPlayer.getData(AdaptabilityAttachments.STUN_DATA);
                     data.isStunned = true;
                     // 40 ticks is two seconds at the normal 20 ticks per second; a new stun
                     // replaces the expiry instead of adding to it.
                     data.expiryTime = time + 40;
                     // The current coordinates are stored as the position the stunned player is
                     // locked to.
                     data.lockX = victimPlayer.getX();
                     data.lockY = victimPlayer.getY();
                     data.lockZ = victimPlayer.getZ();
                     victimPlayer.displayClientMessage(Component.literal("§c思维被震碎了...你无法移动！"), true);
                 } else if (victim instanceof Mob mob) {
                     // The AI comes back after the same 40 ticks, in Adaptability.onEntityTick.
                     AdaptabilityAttachments.StunData data = mob.getData(AdaptabilityAttachments.STUN_DATA);
                     // A mob that had no AI before any stun is left without it.
                     data.isStunned = data.isStunned || !mob.isNoAi();
                     // A repeated stun restarts the 40 ticks from the latest hit.
                     data.expiryTime = time + 40;
                     mob.setNoAi(true); // 禁用怪物 AI
                 }

                 // 通用视觉音效反馈
                 victim.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(),
                         SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.PLAYERS, 1.0f, 1.5f);
             }
         }
    }

}

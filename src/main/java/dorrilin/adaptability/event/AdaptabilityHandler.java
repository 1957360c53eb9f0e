/*
 * Gives players a growing resistance to each kind of damage they take, tracked per string key from
 * getDamageKey in the DAMAGE_HISTORY attachment. The three handlers read the same record in the
 * order the damage pipeline fires them. The incoming check cancels a fully adapted key, the
 * pre-damage step scales damage by the rounds already earned, and the post-damage step counts the
 * hit toward the next round. Nothing happens unless the player's data is enabled, and MAX_ROUNDS
 * from the config bounds every stage.
 */
package dorrilin.adaptability.event;

import dorrilin.adaptability.AdaptabilityAttachments;
import dorrilin.adaptability.AdaptabilityConfig;
import dorrilin.adaptability.DamageData;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "adaptability")
public class AdaptabilityHandler {

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Only players are tracked; other living entities pass through untouched.
        if (event.getEntity() instanceof Player player) {
            DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);

            if (!data.isEnabled()) return;

            String key = getDamageKey(event.getSource());
            DamageData.DamageRecord record = data.getRecord(key);
            int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();

            // 达到最大轮数后完全免疫该伤害
            if (record.rounds >= maxRounds) {
                // Cancelling here stops the hit before the LivingDamageEvent stages run, so a
                // maxed key is never counted again in onDamagePost.
                event.setCanceled(true);
                // Resets the hurt animation counter so the cancelled hit shows no flinch.
                player.hurtTime = 0;
                player.displayClientMessage(Component.literal("§6已完全免疫该伤害: " + key), true);
                // Fire damage keeps coming while the player burns, so the flames are put out as
                // well.
                if (event.getSource().is(DamageTypeTags.IS_FIRE)) player.clearFire();
            }
        }
    }

    @SubscribeEvent
    public static void onDamagePre(LivingDamageEvent.Pre event) {
        if (event.getEntity() instanceof Player player) {
            DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
            if (!data.isEnabled()) return;

            String key = getDamageKey(event.getSource());
            DamageData.DamageRecord record = data.getRecord(key);
            int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();

            // 至少完成 1 轮后才开始降低伤害
            if (record.rounds < maxRounds && record.rounds >= 1) {
                float reductionPerRound = AdaptabilityConfig.REDUCTION_PER_ROUND.get().floatValue();
                // 只有真正进入适应阶段，才进行减伤计算
                float totalReduction = Math.min(1.0f, record.rounds * reductionPerRound);
                event.setNewDamage(event.getOriginalDamage() * (1.0f - totalReduction));
            }
        }
    }

    @SubscribeEvent
    public static void onDamagePost(LivingDamageEvent.Post event) {
        if (event.getEntity() instanceof Player player) {
            DamageData data = player.getData(AdaptabilityAttachments.DAMAGE_HISTORY);
            if (!data.isEnabled()) return;

            String key = getDamageKey(event.getSource());
            DamageData.DamageRecord record = data.getRecord(key);
            int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();

            // Once rounds reach the maximum this stops counting, and the next hit of that key is
            // cancelled in onIncomingDamage.
            if (record.rounds < maxRounds) {
                data.increment(key);
                // The threshold is only used for the progress text.
                int threshold = data.getThresholdForRecord(key);

                // 消息提示
                if (record.count == 0 && record.rounds > 0) {
                    // Passing false sends the stage message to chat, while the progress line below
                    // uses the action bar.
                    player.displayClientMessage(Component.literal("§e" + key + " 进化至阶段 " + record.rounds), false);
                } else if (record.count % 5 == 0) {
                    player.displayClientMessage(Component.literal("§b" + key + " §7进度: §f" + record.rounds + "轮 + " + record.count + "/" + threshold), true);
                }
            }
        }
    }

    /**
     * Maps a damage source to its adaptation key by testing the rules in order and returning the
     * first match, so a source that fits several categories gets only the earliest one. Each key
     * is a category prefix plus a registry id: the damage type, the entity type or the held item.
     */
    public static String getDamageKey(DamageSource source) {
        Entity attacker = source.getEntity();
        Entity direct = source.getDirectEntity();
        Holder<DamageType> type = source.typeHolder();
        ResourceLocation typeLoc = type.unwrapKey().get().location();

        // 1. 判定药水等魔法伤害类型
        if (direct instanceof ThrownPotion || type.is(DamageTypeTags.WITCH_RESISTANT_TO) || typeLoc.getPath().contains("magic")) {
            return "magic:" + typeLoc;
        }

        // 2. 判定弹射物 (ID匹配)
        if (direct instanceof Projectile) {
            return "projectile:" + BuiltInRegistries.ENTITY_TYPE.getKey(direct.getType());
        }

        // 3. 判定爆炸
        if (type.is(DamageTypeTags.IS_EXPLOSION)) {
            return "explosion:" + typeLoc;
        }

        // 4. 判定武器攻击
        if (attacker instanceof Player player) {
            ItemStack weapon = player.getMainHandItem();
            if (!weapon.isEmpty()) {
                return "weapon:" + BuiltInRegistries.ITEM.getKey(weapon.getItem());
            }
        }

        // 5. 判定生物攻击
        if (attacker instanceof LivingEntity) {
            return "entity:" + BuiltInRegistries.ENTITY_TYPE.getKey(attacker.getType());
        }

        // 6. 判定特定环境伤害（防止被判定为 other）
        if (type.is(DamageTypeTags.BYPASSES_ARMOR) || type.is(DamageTypeTags.IS_FIRE) || type.is(DamageTypeTags.IS_FALL)) {
                                  return "environment:" + typeLoc; // 保证它们叫 environment 而不是 other
        }

        // --- 兜底逻辑 ---

        // 7. 其他所有未识别的伤害才归为 other
        return "other:" + typeLoc;
    }
}

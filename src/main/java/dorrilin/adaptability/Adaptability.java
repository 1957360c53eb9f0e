/*
 * Wires the mod's registries and config when the mod is constructed, then handles game events on
 * the server. An eternal immortal totem held in either hand cancels a player's death. A
 * heart-based max-health modifier is carried over to the cloned player. Stuns pin players in place
 * and give mobs their AI back when the stun expires. A pending residual stress mark deals a
 * delayed burst of damage. Stun and residual stress state live in per-entity attachments that
 * these handlers read each tick, and the times they compare against are game-time ticks.
 */
package dorrilin.adaptability;

import dorrilin.adaptability.block.AdaptabilityBlocks;
import dorrilin.adaptability.command.AdaptabilityCommand;
import dorrilin.adaptability.item.AdaptabilityItems;
import dorrilin.adaptability.item.AdaptabilityTabs;
import dorrilin.adaptability.item.HeartGenItem;
import dorrilin.adaptability.loot.AdaptabilityLootModifiers;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod("adaptability")
public class Adaptability {
    public static final String MODID = "adaptability";
    /**
     * These only build ids that point into the enchantment registry; they register nothing
     * themselves.
     */
    public static final ResourceKey<Enchantment> CRUSH_KEY = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath(MODID, "crush"));
    public static final ResourceKey<Enchantment> RESIDUAL_STRESS_KEY = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath(MODID, "residual_stress"));
    public static final ResourceKey<Enchantment> TREPANATION_KEY = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath(MODID, "trepanation"));

    public Adaptability(IEventBus modEventBus, ModContainer modContainer) {
        AdaptabilityAttachments.ATTACHMENT_TYPES.register(modEventBus);
        AdaptabilityItems.register(modEventBus);
        AdaptabilityTabs.register(modEventBus);
        AdaptabilityBlocks.register(modEventBus);
        AdaptabilityItems.ENTITY_TYPES.register(modEventBus);
        AdaptabilityLootModifiers.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, AdaptabilityConfig.SPEC);
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onCommandsRegister(RegisterCommandsEvent event) {
        AdaptabilityCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Only a totem held in the main hand or off hand counts, and nothing here consumes it, so
        // it saves the player on every death.
        if (event.getEntity() instanceof Player player) {
            ItemStack mainHand = player.getItemInHand(InteractionHand.MAIN_HAND);
            ItemStack offHand = player.getItemInHand(InteractionHand.OFF_HAND);
            boolean hasTotem = mainHand.is(AdaptabilityItems.ETERNAL_IMMORTAL_TOTEM.get()) ||
                    offHand.is(AdaptabilityItems.ETERNAL_IMMORTAL_TOTEM.get());
            if (!hasTotem) {
                return;
            }
            // Cancelling the death event is what keeps the player alive; the steps below only set
            // the state the player is left in.
            event.setCanceled(true);
            // Health is set to 1 before effects are cleared, then regeneration at amplifier 1
            // (level II) is given for 900 ticks, which is 45 seconds.
            player.setHealth(1.0F);
            player.removeAllEffects();
            player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 900, 1));
            // 播放不死图腾动画
            player.level().broadcastEntityEvent(player, (byte) 35);
        }
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        AttributeInstance oldMaxHealth = event.getOriginal().getAttribute(Attributes.MAX_HEALTH);
        AttributeInstance newMaxHealth = event.getEntity().getAttribute(Attributes.MAX_HEALTH);
        // If either player lacks a max-health attribute instance, the clone gets no bonus.
        if (oldMaxHealth == null || newMaxHealth == null) {
            return;
        }
        // Only the amount is reused, as a permanent ADD_VALUE modifier under the same id. For
        // example, an original +6 gives the new player 20 + 6 = 26 max health on the default base.
        AttributeModifier heartModifier = oldMaxHealth.getModifier(HeartGenItem.HEALTH_MODIFIER_ID);
        if (heartModifier != null) {
            // A clone without death has already copied the modifier, so it is replaced.
            newMaxHealth.removeModifier(HeartGenItem.HEALTH_MODIFIER_ID);
            newMaxHealth.addPermanentModifier(new AttributeModifier(HeartGenItem.HEALTH_MODIFIER_ID,
                    heartModifier.amount(), AttributeModifier.Operation.ADD_VALUE));
            // Healing to the new maximum fills the added hearts, which would otherwise start
            // empty.
            event.getEntity().setHealth(event.getEntity().getMaxHealth());
        }
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) {
            return;
        }
        // getData attaches a default, unstunned StunData to a player that has none, so players who
        // were never stunned return here.
        AdaptabilityAttachments.StunData data = player.getData(AdaptabilityAttachments.STUN_DATA);
        if (!data.isStunned) {
            return;
        }
        long currentTime = player.level().getGameTime();
        // The check is strict, so the tick equal to expiryTime is still stunned; from the next
        // tick the flag is cleared and the player moves freely.
        if (currentTime > data.expiryTime) {
            data.isStunned = false;
            return;
        }
        // Every stunned tick snaps the player back to the locked point and zeroes horizontal
        // velocity, leaving vertical velocity unchanged.
        player.teleportTo(data.lockX, data.lockY, data.lockZ);
        player.setDeltaMovement(0, player.getDeltaMovement().y, 0);
    }

    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Post event) {
        // Only living entities are handled, and only on the server.
        if (!(event.getEntity() instanceof LivingEntity livingEntity)) {
            return;
        }
        if (livingEntity.level().isClientSide) {
            return;
        }
        // A mob stunned by trepanation gets its AI back once the stun expires, as a player does.
        if (livingEntity instanceof Mob mob && mob.hasData(AdaptabilityAttachments.STUN_DATA)) {
            // hasData is checked first, so ticking ordinary mobs never creates a stun attachment
            // on them. Expiry uses the same strict comparison as for players.
            AdaptabilityAttachments.StunData stun = mob.getData(AdaptabilityAttachments.STUN_DATA);
            if (stun.isStunned && mob.level().getGameTime() > stun.expiryTime) {
                stun.isStunned = false;
                mob.setNoAi(false);
            }
        }
        if (!livingEntity.hasData(AdaptabilityAttachments.RESIDUAL_STRESS)) {
            return;
        }
        AdaptabilityAttachments.ResidualStressData data =
                livingEntity.getData(AdaptabilityAttachments.RESIDUAL_STRESS);
        // isActive marks one pending burst and is turned off after it fires, so each arming deals
        // damage once.
        if (!data.isActive) {
            return;
        }
        long currentTime = livingEntity.level().getGameTime();
        // Both the hit and the latest damage must be at least 40 ticks old. For example, with
        // hitTime 100 and lastDamageTime 120, tick 159 still waits (39 ticks since 120), and tick
        // 160 fires.
        if (currentTime - data.hitTime < 40 || currentTime - data.lastDamageTime < 40) {
            return;
        }
        // The burst is 20% of maximum health as magic damage, whatever health is left; for
        // example, 4 damage on a 20-health entity.
        float maxHealth = livingEntity.getMaxHealth();
        livingEntity.hurt(livingEntity.damageSources().magic(), maxHealth * 0.20f);
        // The cast holds because client-side levels already returned above.
        ServerLevel level = (ServerLevel) livingEntity.level();
        level.sendParticles(
                ParticleTypes.WITCH,
                livingEntity.getX(), livingEntity.getY() + 1.0, livingEntity.getZ(),
                20, 0.5, 0.5, 0.5, 0.1
        );
        data.isActive = false;
    }
}

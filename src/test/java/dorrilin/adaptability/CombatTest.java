/*
 * JUnit tests run a whole server, one operator player and the mod's content to check damage
 * adaptation, damage-key naming, history saving, the eternal totem, heart gems and extra drops.
 * JUnit builds a new instance for each test, so the field initialisers give each test a fresh
 * server, overworld, player "Steve" and magic damage source. Helpers run commands as that player,
 * deal one hit from full health and read what remains, post many drop events into one list, or
 * kill and respawn a player. The tests then check health, effects, chat and action-bar lines, and
 * the player's DAMAGE_HISTORY attachment.
 */
package dorrilin.adaptability;

import static dorrilin.adaptability.AdaptabilityAttachments.DAMAGE_HISTORY;
import static dorrilin.adaptability.event.AdaptabilityHandler.getDamageKey;
import static dorrilin.adaptability.item.AdaptabilityItems.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import dorrilin.adaptability.item.HeartGenItem;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import org.junit.jupiter.api.*;

class CombatTest {
    static { ModLoader.load(); }
    MinecraftServer server = new MinecraftServer();
    ServerLevel level = server.overworld();
    /**
     * Permission level 4 makes the player an operator, so commands run through run() are allowed.
     */
    ServerPlayer player = server.getPlayerList().placeNewPlayer("Steve", 4);
    DamageSource magic = level.damageSources().magic();

    /**
     * The command runs with the player's own source, so it acts on that player's attachment data.
     */
    void run(String command) { server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command); }

    /**
     * direct is the entity that landed the hit and cause the one responsible.
     * damageKeysFollowSourceRules shows that these two choose the key's category.
     */
    DamageSource source(String type, Entity direct, Entity cause) { return level.damageSources().source(DamageTypes.key(type), direct, cause); }

    DamageSource source(String type) { return source(type, null, null); }

    /**
     * Health is reset to 20 before each hit, so the result is 20 minus the damage left after
     * adaptation; at 3 rounds, 10 damage is cut by 60% to 4, which returns 16.
     */
    float healthAfter(DamageSource hit, float amount) {
        player.setHealth(20);
        player.hurt(hit, amount);
        return player.getHealth();
    }

    List<ItemEntity> drops(Mob mob) {
        List<ItemEntity> drops = new ArrayList<>();
        // Posting the event 1000 times into one shared list makes low-chance drops show up, and
        // the size of the list shows roughly how often they happen.
        for (int i = 0; i < 1000; i++) NeoForge.EVENT_BUS.post(new LivingDropsEvent(mob, magic, drops));
        return drops;
    }

    ServerPlayer respawnAfterDeath(ServerPlayer dying) {
        // 100 magic damage is far above the player's health, so the player dies before the
        // respawn.
        dying.hurt(magic, 100);
        return server.getPlayerList().respawn(dying, false);
    }

    @Test
    void zombieHitsAdaptThenAreCutThenImmuneAndNothingWhenOff() {
        var hit = level.damageSources().mobAttack(ZOMBIE.create(level));
        var data = player.getData(DAMAGE_HISTORY);
        run("/adaptability on");
        for (int i = 0; i < 49; i++) healthAfter(hit, 2);
        assertEquals(9, player.actionBar.size());
        assertEquals("§bentity:minecraft:zombie §7进度: §f0轮 + 45/50", player.actionBar.get(8).getString());
        healthAfter(hit, 2);
        assertEquals("§eentity:minecraft:zombie 进化至阶段 1", player.chat.getLast().getString());
        assertEquals(12, healthAfter(hit, 10));
        var record = data.getRecord("entity:minecraft:zombie");
        record.rounds = 3;
        assertEquals(16, healthAfter(hit, 10));
        record.rounds = 5;
        assertEquals(20, healthAfter(hit, 10));
        assertEquals("§6已完全免疫该伤害: entity:minecraft:zombie", player.actionBar.getLast().getString());
        data.getRecord("environment:minecraft:on_fire").rounds = 5;
        player.setRemainingFireTicks(100);
        // A fully adapted fire hit is refused, so hurt returns false, and the burning is put out
        // as well.
        assertFalse(player.hurt(source("on_fire"), 1));
        assertFalse(player.isOnFire());
        run("/adaptability off");
        assertEquals(10, healthAfter(hit, 10));
        record.rounds = 1;
        assertEquals(10, healthAfter(hit, 10));
        assertEquals(2, record.count);
    }

    @Test
    void damageKeysFollowSourceRules() {
        assertEquals("entity:minecraft:player", getDamageKey(level.damageSources().playerAttack(player)));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ETERNAL_SWORD.get()));
        Map.of("magic:minecraft:arrow", source("arrow", POTION.create(level), player),
            "magic:minecraft:sonic_boom", source("sonic_boom"),
            "projectile:minecraft:arrow", source("arrow", ARROW.create(level), player),
            "explosion:minecraft:explosion", source("explosion", null, player),
            "weapon:adaptability:eternal_sword", level.damageSources().playerAttack(player),
            "environment:minecraft:in_fire", source("in_fire"),
            "environment:minecraft:starve", source("starve"),
            "other:minecraft:cactus", source("cactus")).forEach((key, source) -> assertEquals(key, getDamageKey(source)));
    }

    @Test
    void historyAndSwitchAreSavedAndSurviveRespawn() {
        run("/adaptability on");
        player.hurt(level.damageSources().mobAttack(ZOMBIE.create(level)), 1);
        var saved = player.saveWithoutId(new JsonObject());
        var loaded = new ServerPlayer(level, "Alex", 0);
        loaded.load(saved);
        for (var p : List.of(loaded, respawnAfterDeath(player))) {
            var data = p.getData(DAMAGE_HISTORY);
            assertTrue(data.isEnabled());
            assertEquals(1, data.getRecord("entity:minecraft:zombie").count);
        }
        saved.getAsJsonObject("neoforge:attachments").getAsJsonObject("adaptability:damage_history").remove("enabled");
        loaded.load(saved);
        assertFalse(loaded.getData(DAMAGE_HISTORY).isEnabled());
    }

    @Test
    void eternalTotemInEitherHandCancelsDeath() {
        for (var hand : InteractionHand.values()) {
            var holder = server.getPlayerList().placeNewPlayer(hand.name(), 0);
            holder.setItemInHand(hand, new ItemStack(ETERNAL_IMMORTAL_TOTEM.get()));
            holder.addEffect(new MobEffectInstance(ABSORPTION, 100, 0));
            holder.setHealth(0);
            holder.die(magic);
            assertEquals(1, holder.getHealth());
            assertEquals(List.of(new MobEffectInstance(REGENERATION, 900, 1)), List.copyOf(holder.getActiveEffects()));
        }
        player.hurt(magic, 100);
        assertEquals(0, player.getHealth());
        assertEquals(List.of((byte) 35, (byte) 35), level.entityEvents);
    }

    @Test
    void eternalTotemInInventoryBlocksLethalHit() {
        player.getInventory().setItem(20, new ItemStack(ETERNAL_IMMORTAL_TOTEM.get()));
        player.addEffect(new MobEffectInstance(POISON, 100, 0));
        assertEquals(15, healthAfter(magic, 5));
        player.setHealth(10);
        player.hurt(magic, 10);
        assertEquals(20, player.getHealth());
        assertEquals(List.of(new MobEffectInstance(REGENERATION, 1200, 4), new MobEffectInstance(ABSORPTION, 1200, 9),
                new MobEffectInstance(DAMAGE_RESISTANCE, 1200, 4), new MobEffectInstance(FIRE_RESISTANCE, 1200, 0)),
                List.copyOf(player.getActiveEffects()));
    }

    @Test
    void heartGemsRaiseMaxHealthForGood() {
        for (int i = 0; i < 2; i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HEART_GEM.get()));
            player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
            assertTrue(player.getMainHandItem().isEmpty());
        }
        assertEquals(24, player.getMaxHealth());
        var respawned = respawnAfterDeath(player);
        assertEquals(4, respawned.getAttribute(Attributes.MAX_HEALTH).getModifier(HeartGenItem.HEALTH_MODIFIER_ID).amount());
        assertEquals(24, respawned.getHealth());
        assertEquals(24, server.getPlayerList().respawn(respawned, true).getMaxHealth());
        respawned = respawnAfterDeath(server.getPlayerList().placeNewPlayer("Alex", 0));
        assertEquals(20, respawned.getMaxHealth());
    }

    @Test
    void witherDropsIngotsAndListedMobsDropFragments() {
        var wither = WITHER.create(level);
        level.addFreshEntity(wither);
        wither.hurt(magic, 1000);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity d && d.getItem().is(ETERNAL_BLUE_GOLD_INGOT.get())));
        assertEquals(Set.of(1, 2, 3), Set.copyOf(drops(wither).stream()
                .map(d -> d.getItem().is(ETERNAL_BLUE_GOLD_INGOT.get()) ? d.getItem().getCount() : 0).toList()));
        for (var type : List.of(ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, PHANTOM, BLAZE, COW)) {
            var drops = drops(type.create(level));
            assertTrue(drops.stream().allMatch(d -> d.getItem().is(HEART_GEM_FRAGMENT.get())));
            assertTrue(type == COW ? drops.isEmpty() : drops.size() > 0 && drops.size() < 40);
        }
    }

    @Test
    void lootModifierAddsFragmentWhenChancePasses() {
        // The stub's first float is 0 and every later one is 0.5. So the first modify passes the
        // chance roll and appends a fragment after the cod, and the second returns the cod alone.
        var random = new RandomSource() {
            int rolls;
            public int nextInt(int bound) { return 0; }
            public float nextFloat() { return rolls++ == 0 ? 0 : 0.5f; }
            public long nextLong() { return 0; }
        };
        var context = new LootContext(level, random, ResourceLocation.parse("minecraft:entities/cow"));
        var cod = new ItemStack(Items.COD);
        assertEquals(List.of(Items.COD, HEART_GEM_FRAGMENT.get()), LootModifierManager.modify(
                new ObjectArrayList<>(List.of(cod)), context).stream().map(ItemStack::getItem).toList());
        assertEquals(List.of(cod), LootModifierManager.modify(new ObjectArrayList<>(List.of(cod)), context));
    }
}

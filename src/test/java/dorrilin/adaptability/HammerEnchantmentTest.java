/*
 * JUnit tests check the three enchantments on the residual wind heavy hammer by attacking zombies,
 * a player and bosses in a live server and ticking the level. Each test rebuilds the server,
 * overworld, player and hammer items in start(). hold puts a main-hand item with chosen
 * enchantments at level 1, spawn adds a mob to the world, and hitUntil keeps attacking until a
 * condition holds. The results are read from health, equipment slots, the no-AI flag, and the
 * sounds, particles and action-bar lines the test harness records.
 */
package dorrilin.adaptability;

import static dorrilin.adaptability.Adaptability.*;
import static dorrilin.adaptability.item.AdaptabilityItems.*;
import static net.minecraft.core.particles.ParticleTypes.WITCH;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class HammerEnchantmentTest {
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    Item hammer, iron;

    @BeforeEach
    void start() {
        // The mod is loaded before each test, so the registered items and enchantment keys can be
        // looked up.
        ModLoader.load();
        level = (server = new MinecraftServer()).overworld();
        player = server.getPlayerList().placeNewPlayer("Steve", 4);
        hammer = RESIDUAL_WIND_HEAVY_HAMMER.get();
        iron = IRON_HAMMER.get();
    }

    @SafeVarargs
    final void hold(Item item, ResourceKey<Enchantment>... keys) {
        ItemStack stack = new ItemStack(item);
        for (var key : keys) stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), 1);
        player.setItemSlot(MAINHAND, stack);
    }

    <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(level);
        level.addFreshEntity(entity);
        return entity;
    }

    void ticks(int n) { for (int i = 0; i < n; i++) level.tick(); }

    /**
     * Full health is restored before each of up to 200 attacks, so a chance-based effect gets many
     * tries without the victim dying. It returns false only if the condition never held.
     */
    boolean hitUntil(LivingEntity victim, BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            victim.setHealth(victim.getMaxHealth());
            player.attack(victim);
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    @Test
    void residualStressBurstsOnceFortyTicksAfterHitAndLastDamage() {
        hold(hammer, RESIDUAL_STRESS_KEY);
        Mob zombie = spawn(EntityType.ZOMBIE);
        player.attack(zombie);
        ticks(39);
        assertEquals(19, zombie.getHealth());
        ticks(1);
        assertEquals(15, zombie.getHealth());
        assertTrue(level.particles.contains(WITCH));
        ticks(100);
        assertEquals(15, zombie.getHealth());

        player.attack(zombie);
        ticks(20);
        zombie.hurt(level.damageSources().magic(), 1);
        ticks(39);
        assertEquals(13, zombie.getHealth());
        ticks(1);
        assertEquals(9, zombie.getHealth());

        Mob swordHit = spawn(EntityType.ZOMBIE);
        player.attack(swordHit);
        ticks(20);
        hold(ETERNAL_SWORD.get());
        player.attack(swordHit);
        ticks(39);
        assertEquals(6, swordHit.getHealth());
        ticks(1);
        assertEquals(2, swordHit.getHealth());

        level.particles.clear();
        hold(hammer);
        player.attack(spawn(EntityType.ZOMBIE));
        hold(iron, RESIDUAL_STRESS_KEY);
        Mob hitByIron = spawn(EntityType.ZOMBIE);
        player.attack(hitByIron);
        assertEquals(10, hitByIron.getHealth());
        ticks(100);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void crushDestroysOneArmourOrWeaponSlotEvenUnbreakable() {
        hold(hammer, CRUSH_KEY);
        Mob zombie = spawn(EntityType.ZOMBIE);
        ItemStack helmet = new ItemStack(iron);
        helmet.set(DataComponents.UNBREAKABLE, new Unbreakable(true));
        zombie.setItemSlot(HEAD, helmet);
        zombie.setItemSlot(MAINHAND, new ItemStack(iron));
        zombie.setItemSlot(OFFHAND, new ItemStack(iron));
        assertTrue(hitUntil(zombie, () -> level.sounds.contains(ITEM_BREAK)));
        assertTrue(zombie.getItemBySlot(HEAD).isEmpty() ^ zombie.getMainHandItem().isEmpty());
        assertTrue(player.actionBar.get(0).getString().startsWith("§c碾碎触发！已摧毁 "));
        assertTrue(hitUntil(zombie, () -> player.actionBar.size() == 2));
        assertTrue(zombie.getItemBySlot(HEAD).isEmpty() && zombie.getMainHandItem().isEmpty());
        assertFalse(zombie.getOffhandItem().isEmpty());

        level.sounds.clear();
        player.actionBar.clear();
        assertFalse(hitUntil(spawn(EntityType.ZOMBIE), () -> !level.sounds.isEmpty() || !player.actionBar.isEmpty()));
    }

    @Test
    void trepanationLocksPlayerFortyTicksAndStopsMobAi() {
        hold(hammer, TREPANATION_KEY);
        ServerPlayer victim = server.getPlayerList().placeNewPlayer("Alex", 0);
        victim.setPos(5, 64, 5);
        assertTrue(hitUntil(victim, () -> !victim.actionBar.isEmpty()));
        assertEquals("§c思维被震碎了...你无法移动！", victim.actionBar.get(0).getString());
        assertTrue(level.sounds.contains(ZOMBIE_BREAK_WOODEN_DOOR));
        long expiry = level.getGameTime() + 40;
        while (level.getGameTime() < expiry) {
            victim.setDeltaMovement(0.5, -0.1, 0.5);
            level.tick();
            var v = victim.getDeltaMovement();
            assertArrayEquals(new double[] {5, 5, 0, -0.1, 0}, new double[] {victim.getX(), victim.getZ(), v.x, v.y, v.z});
        }
        victim.setDeltaMovement(0.5, 0, 0.5);
        level.tick();
        assertEquals(5.5, victim.getX());

        level.sounds.clear();
        Mob zombie = spawn(EntityType.ZOMBIE);
        assertTrue(hitUntil(zombie, zombie::isNoAi));
        assertTrue(level.sounds.contains(ZOMBIE_BREAK_WOODEN_DOOR));
        ticks(40);
        assertTrue(zombie.isNoAi());
        ticks(1);
        assertFalse(zombie.isNoAi());
        zombie.setNoAi(true);
        level.sounds.clear();
        assertTrue(hitUntil(zombie, () -> level.sounds.contains(ZOMBIE_BREAK_WOODEN_DOOR)));
        ticks(41);
        assertTrue(zombie.isNoAi());
    }

    @Test
    void witherAndEnderDragonAreImmuneToAllThree() {
        hold(hammer, CRUSH_KEY, RESIDUAL_STRESS_KEY, TREPANATION_KEY);
        for (var type : new EntityType[] {EntityType.WITHER, EntityType.ENDER_DRAGON}) {
            Mob boss = (Mob) spawn(type);
            boss.setItemSlot(HEAD, new ItemStack(iron));
            assertFalse(hitUntil(boss, () -> boss.isNoAi() || !level.sounds.isEmpty()));
            ticks(60);
            assertEquals(boss.getMaxHealth() - 1, boss.getHealth());
            assertFalse(boss.getItemBySlot(HEAD).isEmpty());
        }
        assertTrue(level.particles.isEmpty());
    }
}

/*
 * JUnit tests check the mod's items in a live server: the diamond fishing rod's shorter waits and
 * loot-bag catches, the diamond flint and steel lighting portals in diamond frames, the eternal
 * foods, the poison potato and the coal's burn time. Each test starts from a fresh server and
 * player "Steve". Helpers cast and reel the rod many times, build portal frames, or eat one food
 * through its full use time, and each test then reads the level's blocks, sounds, entities and the
 * player's state.
 */
package dorrilin.adaptability;

import static dorrilin.adaptability.item.AdaptabilityItems.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import dorrilin.adaptability.block.AdaptabilityBlocks;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import java.lang.reflect.Field;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class ItemsTest {
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        ModLoader.load();
        level = new MinecraftServer().overworld();
        player = level.getServer().getPlayerList().placeNewPlayer("Steve", 4);
    }

    /**
     * Reads the hook's private lure timer by reflection. A cast counts as a long roll when more
     * than 120 ticks remain after its first tick. It counts ticks until a bite and returns the
     * longest count over the long rolls from 12 casts. It returns 0 if no cast rolled long, and
     * the hand is emptied at the end.
     */
    int longestWaitForBiteAfterLongRoll(Item rod, InteractionHand hand, float rain) throws Exception {
        Field lured = FishingHook.class.getDeclaredField("timeUntilLured");
        lured.setAccessible(true);
        level.setRainLevel(rain);
        player.setItemInHand(hand, new ItemStack(rod));
        int longest = 0;
        for (int cast = 0; cast < 12; cast++) {
            player.getItemInHand(hand).use(level, player, hand);
            level.tick();
            boolean longRoll = lured.getInt(player.fishing) > 120;
            int ticks = 1;
            while (!player.fishing.isBiting()) { level.tick(); ticks++; }
            if (longRoll) longest = Math.max(longest, ticks);
            player.getItemInHand(hand).use(level, player, hand);
        }
        player.setItemInHand(hand, ItemStack.EMPTY);
        return longest;
    }

    @Test
    void diamondRodInEitherHandCutsLongWaitsAndMoreInRain() throws Exception {
        assertTrue(longestWaitForBiteAfterLongRoll(Items.FISHING_ROD, MAIN_HAND, 0) > 121);
        int diamond = longestWaitForBiteAfterLongRoll(DIAMOND_FISHING_ROD.get(), MAIN_HAND, 0);
        assertTrue(diamond <= 121 && diamond > 81);
        assertTrue(longestWaitForBiteAfterLongRoll(DIAMOND_FISHING_ROD.get(), OFF_HAND, 1f) <= 81);
    }

    @Test
    void diamondRodCatchSometimesSpawnsLootBagAbovePlayer() {
        player.setItemInHand(MAIN_HAND, new ItemStack(DIAMOND_FISHING_ROD.get()));
        ItemStack rod = player.getMainHandItem();
        for (int catches = 0; catches < 1500 && player.actionBar.isEmpty(); catches++) {
            level.getAllEntities().removeIf(e -> e instanceof ItemEntity);
            rod.use(level, player, MAIN_HAND);
            while (!player.fishing.isBiting()) level.tick();
            rod.use(level, player, MAIN_HAND);
        }
        assertEquals(Component.translatable("item.adaptability.loot_bag.extra_drop").getString(),
                player.actionBar.get(0).getString());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i
                && i.getItem().is(LOOT_BAG.get()) && i.getY() == player.getY() + 0.5));
    }

    /**
     * Builds a 4-wide, 5-tall ring of diamond blocks from y=0, along x or along z, leaving a 2 by
     * 3 space inside.
     */
    void frame(int x, int z, boolean alongX) {
        for (int w = 0; w < 4; w++)
            for (int h = 0; h < 5; h++)
                if (w == 0 || w == 3 || h == 0 || h == 4)
                    level.setBlock(alongX ? new BlockPos(x + w, h, z) : new BlockPos(x, h, z + w),
                            Blocks.DIAMOND_BLOCK.defaultBlockState(), 3);
    }

    @Test
    void diamondFlintAndSteelLightsDiamondFramePortalOtherwiseFire() {
        player.setItemInHand(MAIN_HAND, new ItemStack(DIAMOND_FLINT_AND_STEEL.get()));
        ItemStack flint = player.getMainHandItem();
        frame(0, 0, true);
        frame(10, 0, false);
        flint.useOn(new UseOnContext(player, MAIN_HAND, new BlockPos(1, 0, 0), Direction.UP));
        assertEquals(1, flint.getDamageValue());
        assertEquals(SoundEvents.FLINTANDSTEEL_USE, level.sounds.get(0));
        flint.useOn(new UseOnContext(player, MAIN_HAND, new BlockPos(10, 0, 2), Direction.UP));
        for (int w = 1; w <= 2; w++)
            for (int h = 1; h <= 3; h++)
                for (BlockPos pos : new BlockPos[]{new BlockPos(w, h, 0), new BlockPos(10, h, w)}) {
                    assertTrue(level.getBlockState(pos).is(AdaptabilityBlocks.DIAMOND_PORTAL.get()));
                    assertEquals(11, level.getBlockState(pos).getLightEmission());
                }
        frame(20, 0, true);
        level.setBlock(new BlockPos(23, 4, 0), Blocks.AIR.defaultBlockState(), 3);
        flint.useOn(new UseOnContext(player, MAIN_HAND, new BlockPos(21, 0, 0), Direction.UP));
        assertTrue(level.getBlockState(new BlockPos(21, 1, 0)).is(Blocks.FIRE));
        assertTrue(level.getBlockState(new BlockPos(22, 1, 0)).isAir());
    }

    void eat(Item food) {
        player.setItemInHand(MAIN_HAND, new ItemStack(food));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        // Still eating after 15 ticks and done on the sixteenth shows the food takes exactly 16
        // ticks to eat.
        for (int tick = 0; tick < 15; tick++) level.tick();
        assertTrue(player.isUsingItem());
        level.tick();
        assertFalse(player.isUsingItem());
    }

    @Test
    void eternalFoodsEatenWhenFullGiveCappedFoodAndPoisonPotato() {
        eat(ETERNAL_STEAK.get());
        assertEquals(20, player.getFoodData().getFoodLevel());
        assertEquals(20f, player.getFoodData().getSaturationLevel());
        player.getFoodData().setFoodLevel(5);
        player.getFoodData().setSaturation(0);
        eat(ETERNAL_PORK.get());
        assertEquals(15, player.getFoodData().getFoodLevel());
        assertEquals(15f, player.getFoodData().getSaturationLevel());
        eat(HIGHLY_POISONOUS_POTATO.get());
        var poison = player.getEffect(MobEffects.POISON);
        assertEquals(4, poison.getAmplifier());
        assertEquals(6000, poison.getDuration());
    }

    @Test
    void eternalCoalBurnsFor999Smelts() {
        // 199800 ticks is 999 smelts at 200 ticks each, while diamond powder returns -1 and so has
        // no fuel value of its own.
        assertEquals(199800, new ItemStack(ETERNAL_COAL.get()).getBurnTime(RecipeType.SMELTING));
        assertEquals(-1, new ItemStack(DIAMOND_POWDER.get()).getBurnTime(RecipeType.SMELTING));
    }
}

// Stand-in for the host (Minecraft 1.21.1): what a loot roll knows: world, randomness, table id.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record LootContext(ServerLevel getLevel, RandomSource getRandom, ResourceLocation getQueriedLootTableId) {
}

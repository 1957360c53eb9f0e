// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record LootContext(ServerLevel getLevel, RandomSource getRandom, ResourceLocation getQueriedLootTableId) {
}

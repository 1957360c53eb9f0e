// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceCondition(float chance) implements LootItemCondition {
    @Override public boolean test(LootContext context) { return context.getRandom().nextFloat() < chance; }
}

// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tiers tier, Properties properties) { super(properties.durability(tier.getUses())); }
}

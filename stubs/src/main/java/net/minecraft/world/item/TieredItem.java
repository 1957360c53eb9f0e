// Stand-in for the host (Minecraft 1.21.1): an item of a tool tier, which sets its durability.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tiers tier, Properties properties) {
        super(properties.durability(tier.getUses()));
    }
}

// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    /**
     * Only Blocks.AIR counts here, unlike Minecraft's cave and void air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public int getLightEmission() { return getBlock.getLightEmission(this); }
}

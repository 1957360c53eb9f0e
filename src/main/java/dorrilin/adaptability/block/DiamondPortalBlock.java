package dorrilin.adaptability.block;

import net.minecraft.world.level.block.Block;

/**
 * 钻石传送门. DiamondFlintAndSteelItem fills a diamond block frame with it.
 */
public class DiamondPortalBlock extends Block {
    public DiamondPortalBlock(Properties properties) {
        super(properties);
    }
}

package dorrilin.adaptability.item;

import net.minecraft.world.item.FishingRodItem;

/**
 * 金刚石钓竿. FishingEventHandler shortens the wait for a bite while it is held.
 */
public class DiamondFishingRodItem extends FishingRodItem {
    public DiamondFishingRodItem(Properties properties) {
        super(properties);
    }
}

/*
 * Item subclass that adds nothing; its behaviour comes from the Properties passed in.
 */
package dorrilin.adaptability.item;

import net.minecraft.world.item.Item;

public class HammerItem extends Item {
    public HammerItem(Properties properties) {
        super(properties);
    }
}

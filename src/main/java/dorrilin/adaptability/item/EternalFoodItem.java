/*
 * Item subclass that adds nothing; its behaviour comes from the Properties passed in.
 */
package dorrilin.adaptability.item;

import net.minecraft.world.item.Item;

public class EternalFoodItem extends Item {
    public EternalFoodItem(Properties properties) {
        super(properties);
    }
}

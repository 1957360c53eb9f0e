/*
 * Only the server edits the attribute and the stack, while both sides return success with the same
 * stack. The bonus is kept as one ADD_VALUE modifier that is read, grown and put back on each use,
 * so the whole gain from any number of gems sits under one id.
 */
package dorrilin.adaptability.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 心之宝石. Each use adds one heart (2.0) for good to the max health modifier with
 * HEALTH_MODIFIER_ID and uses up the gem. Adaptability.onPlayerClone carries the modifier over.
 */
public class HeartGenItem extends Item {
    /**
     * A fixed id lets each use find the earlier bonus, and lets other code such as CombatTest read
     * the total back from the attribute.
     */
    public static final ResourceLocation HEALTH_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("adaptability", "heart_gem_health");

    public HeartGenItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // On the client nothing changes, but success is still returned.
        if (!level.isClientSide) {
            AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
            AttributeModifier old = maxHealth.getModifier(HEALTH_MODIFIER_ID);
            // A missing modifier counts as 0, so the first gem gives 2.0 and the second 4.0, which
            // raises a base of 20 to 24.
            double amount = (old == null ? 0.0 : old.amount()) + 2.0;
            // The old modifier is removed first because adding a second one under an id already
            // present on the attribute is not allowed.
            maxHealth.removeModifier(HEALTH_MODIFIER_ID);
            // A permanent modifier is written into the player's saved data, unlike a transient
            // one.
            maxHealth.addPermanentModifier(new AttributeModifier(HEALTH_MODIFIER_ID, amount, AttributeModifier.Operation.ADD_VALUE));
            // Uses up one gem, so a stack of one leaves the hand empty.
            stack.shrink(1);
        }
        return InteractionResultHolder.success(stack);
    }
}

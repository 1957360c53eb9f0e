// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }

    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Casting here always passes lure and luck of 0 and plays no sound; the game reads both
        // from enchantments.
        if (player.fishing != null) {
            int damage = player.fishing.retrieve(stack);
            stack.hurtAndBreak(damage, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
        } else { level.addFreshEntity(new FishingHook(player, level, 0, 0)); }
        return InteractionResultHolder.success(stack);
    }
}

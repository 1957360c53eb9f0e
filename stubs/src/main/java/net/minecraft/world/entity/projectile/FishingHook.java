// Host stand-in (Minecraft 1.21.1): a cast fishing hook.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

public class FishingHook extends Projectile {
    private int timeUntilLured;
    private int nibble;

    /**
     * Ignores luck and lureSpeed, which Minecraft uses for loot and faster bites.
     */
    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(EntityType.FISHING_BOBBER, level);
        setOwner(player);
        setPos(player.getX(), player.getY(), player.getZ());
        player.fishing = this;
    }

    public boolean isBiting() { return nibble > 0; }

    @Override public void tick() {
        if (nibble > 0) {
            nibble--;
        } else if (timeUntilLured > 0) {
            if (--timeUntilLured == 0) nibble = random.nextInt(20, 41);
        } else { timeUntilLured = random.nextInt(100, 601); }
    }

    public int retrieve(ItemStack rod) {
        Player player = (Player) getOwner();
        int damage = 0;
        if (isBiting()) {
            // Always one cod, where Minecraft rolls the fishing loot table.
            ItemStack fish = new ItemStack(Items.COD);
            if (!NeoForge.EVENT_BUS.post(new ItemFishedEvent(List.of(fish), this)).isCanceled()) {
                level().addFreshEntity(new ItemEntity(level(), player.getX(), player.getY(), player.getZ(), fish));
            }
            damage = 1;
        }
        player.fishing = null;
        discard();
        return damage;
    }
}

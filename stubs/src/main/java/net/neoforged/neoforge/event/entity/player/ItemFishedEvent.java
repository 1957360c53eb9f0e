// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.event.entity.player;

import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.ICancellableEvent;

public class ItemFishedEvent extends PlayerEvent implements ICancellableEvent {
    private final List<ItemStack> drops;
    /**
     * No rod damage is taken or reported here, unlike NeoForge.
     */
    public ItemFishedEvent(List<ItemStack> drops, FishingHook hook) { super((Player) hook.getOwner()); this.drops = drops; }
    public List<ItemStack> getDrops() { return drops; }
}

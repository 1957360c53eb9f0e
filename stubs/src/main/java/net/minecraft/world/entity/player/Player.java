// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    public FishingHook fishing;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
    }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    @Override public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slotIndex(slot)); }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slotIndex(slot), stack); }

    private int slotIndex(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) return inventory.selected;
        return slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.getIndex();
    }

    /**
     * Adds the main-hand item's modifiers at attack time, with none of Minecraft's cooldown
     * scaling, critical hits or enchantment bonus.
     */
    public void attack(Entity target) {
        double damage = getAttribute(Attributes.ATTACK_DAMAGE).getValue();
        for (var entry : getMainHandItem().getItem().getDefaultAttributeModifiers().modifiers()) {
            if (entry.attribute() == Attributes.ATTACK_DAMAGE && entry.slot() == EquipmentSlotGroup.MAINHAND) {
                damage += entry.modifier().amount();
            }
        }
        if (target instanceof LivingEntity living) living.hurt(damageSources().playerAttack(this), (float) damage);
    }

    /**
     * Lacks Minecraft's check that lets invulnerable players always eat.
     */
    public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodData.needsFood(); }

    @Override public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    /**
     * Posts only the Post event; NeoForge's Player also posts PlayerTickEvent.Pre first.
     */
    @Override public void tick() { super.tick(); NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}

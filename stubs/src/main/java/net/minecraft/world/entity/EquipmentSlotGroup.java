// Stand-in for the host (Minecraft 1.21.1): the slots an item's attribute modifiers apply in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND
}

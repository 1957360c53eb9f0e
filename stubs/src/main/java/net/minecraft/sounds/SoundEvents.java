// Host stand-in (Minecraft 1.21.1).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent("minecraft:item.flintandsteel.use");
    public static final SoundEvent ITEM_BREAK = new SoundEvent("minecraft:entity.item.break");
    public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = new SoundEvent("minecraft:entity.zombie.break_wooden_door");
}

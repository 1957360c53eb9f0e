// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

public enum Tiers {
    /**
     * Minecraft's tiers also carry mining speed and enchantability.
     */
    NETHERITE(2031, 4.0F);
    private final int uses;
    private final float attackDamageBonus;
    Tiers(int uses, float attackDamageBonus) { this.uses = uses; this.attackDamageBonus = attackDamageBonus; }
    public int getUses() { return uses; }
    public float getAttackDamageBonus() { return attackDamageBonus; }
}

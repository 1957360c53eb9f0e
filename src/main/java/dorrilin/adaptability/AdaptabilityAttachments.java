/*
 * Registers the per-entity data attachments that the mod's handlers read and write: residual
 * stress timing, stun lock state, and per-key damage history.
 */
package dorrilin.adaptability;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AdaptabilityAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Adaptability.MODID);

    /**
     * Times are game-time ticks, and -1 means not yet set.
     */
    public static class ResidualStressData {
        public long hitTime = -1;
        public long lastDamageTime = -1;
        public boolean isActive = false;
    }

    /**
     * This is built without a serializer, so the state stays in memory only and is not saved with
     * the entity; the same holds for STUN_DATA.
     */
    public static final Supplier<AttachmentType<ResidualStressData>> RESIDUAL_STRESS =
            ATTACHMENT_TYPES.register("residual_stress", () -> AttachmentType.builder(() -> new ResidualStressData()).build());

    public static class StunData {
        public long expiryTime = -1;
        /**
         * These hold the point that a stunned player is teleported back to each tick.
         */
        public double lockX;
        public double lockY;
        public double lockZ;
        public boolean isStunned = false;
    }
    public static final Supplier<AttachmentType<StunData>> STUN_DATA =
            ATTACHMENT_TYPES.register("stun_data", () -> AttachmentType.builder(() -> new StunData()).build());

    /**
     * This is the only attachment here with a codec, so damage history is saved to disk and also
     * copied to the respawned player.
     */
    public static final Supplier<AttachmentType<DamageData>> DAMAGE_HISTORY =
            ATTACHMENT_TYPES.register("damage_history", () ->
                    AttachmentType.builder(() -> new DamageData())
                            .serialize(DamageData.CODEC)
                            .copyOnDeath() // 死亡后保留数据
                            .build());
}

// Host stand-in (Minecraft 1.21.1): an entity with a position, motion, fire and attachments.
package net.minecraft.world.entity;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;
    private boolean removed;
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random so that runs repeat, while Minecraft gives each entity an
        // unseeded source.
        this.random = RandomSource.create(level.getRandom().nextLong());
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void clearFire() { remainingFireTicks = 0; }
    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    /**
     * Moves by the motion vector each tick with no collision, friction or gravity, unlike
     * Minecraft's movement.
     */
    public void tick() { setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z); }
    public boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), AttachmentType::createDefault);
    }

    /**
     * Writes JSON rather than NBT, and saves only attachments, not position or other state.
     */
    public JsonObject saveWithoutId(JsonObject into) {
        JsonObject saved = new JsonObject();
        attachments.forEach((type, value) -> {
            if (type.codec() != null) {
                saved.add(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), encode(type, value));
            }
        });
        into.add("neoforge:attachments", saved);
        return into;
    }

    public void load(JsonObject from) {
        from.getAsJsonObject("neoforge:attachments").entrySet().forEach(e -> {
            // An id with no registered type is not skipped here, while NeoForge logs such an entry
            // and skips it.
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(
                    net.minecraft.resources.ResourceLocation.parse(e.getKey()));
            attachments.put(type, type.codec().decode(e.getValue()));
        });
    }

    public void copyAttachmentsOnDeath(Entity to) {
        attachments.forEach((type, value) -> {
            if (type.copyOnDeath()) to.attachments.put(type, type.codec().decode(encode(type, value)));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> com.google.gson.JsonElement encode(AttachmentType<T> type, Object value) {
        return type.codec().encode((T) value);
    }
}

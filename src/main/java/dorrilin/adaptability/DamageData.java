/*
 * Tracks adaptation progress per string key. Each record counts hits toward the next round, and
 * the threshold for that round shrinks as rounds rise, using the config values. The codec stores
 * the history map and the enabled flag, so the data survives saving.
 */
package dorrilin.adaptability;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

public class DamageData {
    /**
     * history is required when decoding, while a missing enabled field loads as false.
     */
    public static final Codec<DamageData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            // 序列化 Map<String, DamageRecord>
            Codec.unboundedMap(Codec.STRING, DamageRecord.CODEC).fieldOf("history").forGetter(d -> d.history),
            Codec.BOOL.fieldOf("enabled").orElse(false).forGetter(d -> d.enabled)
    ).apply(instance, DamageData::new));

    public static class DamageRecord {
        public static final Codec<DamageRecord> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("rounds").forGetter(r -> r.rounds),
                Codec.INT.fieldOf("count").forGetter(r -> r.count)
        ).apply(instance, DamageRecord::new));

        public int rounds;
        public int count;

        public DamageRecord(int rounds, int count) {
            this.rounds = rounds;
            this.count = count;
        }
    }

    private Map<String, DamageRecord> backupHistory = null;

    private final Map<String, DamageRecord> history;
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public DamageData() {
        this.history = new HashMap<>();
        this.enabled = false;
    }

    /**
     * The map is copied into a HashMap so that getRecord can add entries even when the decoded map
     * is immutable.
     */
    public DamageData(Map<String, DamageRecord> history, boolean enabled) {
        this.history = new HashMap<>(history);
        this.enabled = enabled;
    }

    /**
     * Looking up an unknown key inserts a zeroed record, so reads such as getThresholdForRecord
     * also grow the history.
     */
    public DamageRecord getRecord(String key) {
        return this.history.computeIfAbsent(key, k -> new DamageRecord(0, 0));
    }

    /**
     * This returns the live map, not a copy, so changes made through it change this data.
     */
    public Map<String, DamageRecord> getHistory() {
        return this.history;
    }


    // 按配置累计次数并提升适应轮数
    public void increment(String key) {
        DamageRecord record = getRecord(key);
        int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();

        // Once rounds reach maxRounds, count stops growing. With the defaults, the 50th hit at
        // round 0 meets threshold 50, which moves the record to round 1 with count reset to 0.
        if (record.rounds < maxRounds) {
            record.count++;
            int threshold = getThresholdForRecord(key);
            if (record.count >= threshold) {
                record.rounds++;
                record.count = 0;
            }
        }
    }

    public boolean isFullMode() {
        return this.backupHistory != null;
    }
    public boolean isEnabled() { return enabled; } // 获取开关状态

    public int getThresholdForRecord(String key) {
        DamageRecord record = getRecord(key);
        int maxRounds = AdaptabilityConfig.MAX_ROUNDS.get();
        // Zero means there is no next round; increment never sees it, because it checks the same
        // bound first.
        if(record.rounds >= maxRounds) {
            return 0;
        }
        int base = AdaptabilityConfig.BASE_THRESHOLD.get();
        int decrement = AdaptabilityConfig.THRESHOLD_DECREMENT.get();
        // The result is clamped to at least 1. With base 50 and decrement 10, rounds 0 to 4 need
        // 50, 40, 30, 20 and 10 hits. With decrement 20, round 3 would give 50 - 60 and is raised
        // to 1.
        return Math.max(1, base - (record.rounds * decrement));
    }
}

/*
 * Defines the common config spec for adaptation rounds: how many rounds there are, how many hits
 * the first round needs, how much that need drops each round, and a per-round reduction ratio.
 */
package dorrilin.adaptability;

import net.neoforged.neoforge.common.ModConfigSpec;

public class AdaptabilityConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue MAX_ROUNDS;
    public static final ModConfigSpec.IntValue BASE_THRESHOLD;
    public static final ModConfigSpec.IntValue THRESHOLD_DECREMENT;
    public static final ModConfigSpec.DoubleValue REDUCTION_PER_ROUND;

    static {
        // Every value defined before pop sits inside the Adaptability Settings section of the
        // config file.
        BUILDER.push("Adaptability Settings");

        MAX_ROUNDS = BUILDER.comment("最大适应轮数 (达到此轮数后免疫该伤害)")
                .defineInRange("maxRounds", 5, 1, 1000000000);

        BASE_THRESHOLD = BUILDER.comment("第0轮升级到第1轮所需的伤害次数")
                .defineInRange("baseThreshold", 50, 1, 1000000000);

        // A decrement of 0 keeps every round at the base threshold.
        THRESHOLD_DECREMENT = BUILDER.comment("每提升一轮，升级所需次数减少的数值")
                .defineInRange("thresholdDecrement", 10, 0, 1000000000);

        REDUCTION_PER_ROUND = BUILDER.comment("每一轮提供的减伤比例 (0.2 表示每轮减伤 20%)")
                .defineInRange("reductionPerRound", 0.2, 0.0, 1.0);

        BUILDER.pop();
    }

    /**
     * SPEC is declared after the static block, so static initialization defines every value before
     * the builder is built.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}

// Host stand-in (DataFixerUpper).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>()).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /**
     * Groups of one or two fields only, unlike DataFixerUpper, which goes up to sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> a) { return new P1<>(a); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
            return new P2<>(a, b);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> a) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new MapCodec<>() {
                public void encode(O value, JsonObject into) { a.field.encode(a.getter.apply(value), into); }
                public O decode(JsonObject from) { return constructor.apply(a.field.decode(from)); }
            };
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new MapCodec<>() {
                public void encode(O value, JsonObject into) {
                    a.field.encode(a.getter.apply(value), into);
                    b.field.encode(b.getter.apply(value), into);
                }

                public O decode(JsonObject from) {
                    return constructor.apply(a.field.decode(from), b.field.decode(from));
                }
            };
        }
    }
}

// Host stand-in (DataFixerUpper).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject into);
    public abstract A decode(JsonObject from);

    /**
     * Falls back only on a thrown RuntimeException; DFU turns a failed DataResult into this value
     * instead.
     */
    public MapCodec<A> orElse(A value) {
        MapCodec<A> codec = this;
        return new MapCodec<>() {
            public void encode(A v, JsonObject into) { codec.encode(v, into); }

            public A decode(JsonObject from) {
                try {
                    return codec.decode(from);
                } catch (RuntimeException e) { return value; }
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, json -> decode(json.getAsJsonObject()));
    }
}

/*
 * Gson TypeAdapterFactory that takes over int, Integer, long and Long and leaves every other type
 * to Gson's other adapters. The adapter accepts a number token or a numeric string, and writes
 * numbers unchanged.
 */
package com.ixrolix.beehive.base.net.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads JSON null or an empty string as 0 for int/Integer and long/Long values.
 */
public class NullIntToZeroAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (raw == int.class || raw == Integer.class) {
            return (TypeAdapter<T>) new NumberAdapter(false);
        }
        if (raw == long.class || raw == Long.class) {
            return (TypeAdapter<T>) new NumberAdapter(true);
        }
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }

    private static final class NumberAdapter extends TypeAdapter<Number> {
        private final boolean isLong;

        NumberAdapter(boolean isLong) {
            this.isLong = isLong;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                // nextNull must consume the token first, or the reader stays on the null and the
                // next read fails.
                in.nextNull();
                return zero();
            }
            if (token == JsonToken.STRING) {
                // Example: " 42 " trims to "42" and reads as 42; "  " trims to empty and reads as
                // 0.
                String s = in.nextString().trim();
                if (s.isEmpty()) {
                    return zero();
                }
                try {
                    return isLong ? (Number) Long.parseLong(s) : (Number) Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    // Wrapping it makes Gson report a malformed value such as "abc" as a
                    // JsonSyntaxException instead of a raw NumberFormatException.
                    throw new JsonSyntaxException(e);
                }
            }
            // Any other token goes to nextInt or nextLong, which throw for values that do not fit,
            // such as 1.5, or 3000000000 for an int.
            return isLong ? (Number) in.nextLong() : (Number) in.nextInt();
        }

        private Number zero() {
            return isLong ? (Number) 0L : (Number) 0;
        }
    }
}

package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Encodes objects to text with the registered encoders: an object becomes {name=value, ...} with
 * the fields its type's encoder writes (nested objects likewise), a collection [a, b], and
 * strings, numbers and booleans themselves. valueEncoders turn a type straight into a value;
 * types with neither go to the fallback encoder. flags are kept for the caller.
 */
public final class ToStringNode {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final FallbackEncoder fallback;
    public final int flags;

    public ToStringNode(Map objectEncoders, Map valueEncoders, FallbackEncoder fallback, int flags) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.flags = flags;
    }

    public String encode(Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        append(sb, value);
        return sb.toString();
    }

    private void append(StringBuilder sb, Object value) throws IOException {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            sb.append(value);
            return;
        }
        if (value instanceof Collection) {
            sb.append('[');
            for (Iterator it = ((Collection) value).iterator(); it.hasNext(); ) {
                append(sb, it.next());
                if (it.hasNext()) {
                    sb.append(", ");
                }
            }
            sb.append(']');
            return;
        }
        Encoder encoder = (Encoder) objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = (Encoder) valueEncoders.get(value.getClass());
        }
        EncoderContext context = new EncoderContext();
        (encoder != null ? encoder : fallback).encode(value, context);
        sb.append('{');
        for (Iterator it = context.values.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(entry.getKey()).append('=');
            append(sb, entry.getValue());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append('}');
    }
}

package com.ralmeren.ioscolorwidgets;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields an Encoder writes, by field name, in the order written. A null value is
 * skipped; a field written twice keeps the last value.
 */
public final class EncoderContext implements EncodingContext {
    public final Map values = new LinkedHashMap();

    public EncoderContext add(EncoderField field, Object value) {
        if (value != null) {
            values.put(field.name, value);
        }
        return this;
    }

    public EncoderContext addInt(EncoderField field, int value) {
        values.put(field.name, value);
        return this;
    }

    public EncoderContext addNumber(EncoderField field, long value) {
        values.put(field.name, value);
        return this;
    }
}

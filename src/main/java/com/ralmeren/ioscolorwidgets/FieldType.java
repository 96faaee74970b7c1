/*
 * Field kinds, each paired with a default value: zero for the numeric kinds, FALSE for BOOLEAN,
 * and null for ENUM and MESSAGE.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.Serializable;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}

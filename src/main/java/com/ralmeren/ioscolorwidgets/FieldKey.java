package com.ralmeren.ioscolorwidgets;

/** An EncoderField, under the name the log and rollout encoders declare their fields by. */
public final class FieldKey extends EncoderField {
    private FieldKey(String name) {
        super(name);
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}

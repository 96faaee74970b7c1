/*
 * Holds the duration type shared by concrete duration fields and shows its name in toString.
 */
package com.ralmeren.ioscolorwidgets;

/** A DurationField of a named type. */
public abstract class BaseDurationField extends DurationField {
    public final DurationFieldType type;

    public BaseDurationField(DurationFieldType type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override
    public String toString() {
        // For a type named days this prints DurationField[days].
        return "DurationField[" + type.name + ']';
    }
}

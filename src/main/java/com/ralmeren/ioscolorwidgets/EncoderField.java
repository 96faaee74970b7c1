/*
 * Holds the non-null name that EncoderContext uses as its key. Equality and hash go by the name
 * alone, so any two fields with the same name count as the same key.
 */
package com.ralmeren.ioscolorwidgets;

/** The name a field is encoded under. */
public class EncoderField {
    public final String name;

    /**
     * Protected, so other code builds instances through of() unless it subclasses.
     */
    protected EncoderField(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    public static EncoderField of(String name) {
        return new EncoderField(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncoderField && name.equals(((EncoderField) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.ralmeren.ioscolorwidgets;

/** The name a field is encoded under. */
public final class EncoderField {
    public final String name;

    private EncoderField(String name) {
        this.name = name;
    }

    public static EncoderField of(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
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

package com.ralmeren.ioscolorwidgets;

/** A reference to a property, by name. */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "property " + name;
    }
}

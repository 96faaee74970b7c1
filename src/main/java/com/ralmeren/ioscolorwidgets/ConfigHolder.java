/*
 * Holds one Stateful reference, set once at construction and never changed.
 */
package com.ralmeren.ioscolorwidgets;

public final class ConfigHolder {

    public final Stateful source;

    public ConfigHolder(Stateful source) {
        this.source = source;
    }
}

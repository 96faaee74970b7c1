/*
 * Holds one string value fixed at construction; label is always null.
 */
package com.ralmeren.ioscolorwidgets;

public final class StringHolder {
    public final String value;
    public final String label = null;

    public StringHolder(String value) {
        this.value = value;
    }
}

package com.ralmeren.ioscolorwidgets;

/** Reads the weight and the italic flag of a font entry, for picking the closest style. */
public interface ItemCallback {
    int getSize(Object entry);

    boolean isEnabled(Object entry);
}

package com.ralmeren.ioscolorwidgets;

/** Reads the weight and the italic flag of a font entry, for picking the closest style. */
public interface KeyedHolder {
    int getIndex(Object entry);

    boolean isFlagged(Object entry);
}

package com.ralmeren.ioscolorwidgets;

/** Elements read by index, 0 to getSize() - 1. */
public interface IndexedCollection {
    int getSize();

    Object get(int index);
}

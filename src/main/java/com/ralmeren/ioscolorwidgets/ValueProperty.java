package com.ralmeren.ioscolorwidgets;

/** A property whose value get returns. */
public interface ValueProperty {
    Object get();
}

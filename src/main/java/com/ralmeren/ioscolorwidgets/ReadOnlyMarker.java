package com.ralmeren.ioscolorwidgets;

/** Marks a read-only collection type or iterator. */
public interface ReadOnlyMarker {
}

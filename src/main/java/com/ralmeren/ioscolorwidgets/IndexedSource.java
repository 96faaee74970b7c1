package com.ralmeren.ioscolorwidgets;

/** Marker of items that carry an int value. */
public interface IndexedSource {
}

package com.ralmeren.ioscolorwidgets;

/** Marks chronology-related types. */
public interface ChronologyMarker {
}

package com.ralmeren.ioscolorwidgets;

/** Marker for a scope. */
public interface BaseMarker {
}

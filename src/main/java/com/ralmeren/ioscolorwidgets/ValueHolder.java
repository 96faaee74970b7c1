package com.ralmeren.ioscolorwidgets;

/** Marker of the holders that carry one value for their role (DataHolder). */
public interface ValueHolder {
}

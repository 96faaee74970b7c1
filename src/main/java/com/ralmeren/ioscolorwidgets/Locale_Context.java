package com.ralmeren.ioscolorwidgets;

/** A partial date-time (some fields only) handed to printPartialTo. */
public interface Locale_Context {
}

package com.ralmeren.ioscolorwidgets;

/** Qualifies the lightweight executor binding. */
public @interface LightweightQualifier {
}

package com.ralmeren.ioscolorwidgets;

/** Qualifies the background executor binding. */
public @interface BackgroundQualifier {
}

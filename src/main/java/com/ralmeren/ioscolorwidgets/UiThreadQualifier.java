package com.ralmeren.ioscolorwidgets;

/** Qualifies the UI-thread executor binding. */
public @interface UiThreadQualifier {
}

package com.ralmeren.ioscolorwidgets;

/** Qualifies the blocking executor binding. */
public @interface BlockingQualifier {
}

package com.ralmeren.ioscolorwidgets;

/** A type registered in ClassRegistry; it has no encoded fields. */
public abstract class EncodableRecord {
}

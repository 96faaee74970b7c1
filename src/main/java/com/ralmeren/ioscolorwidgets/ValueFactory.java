package com.ralmeren.ioscolorwidgets;

/** Creates the values a request produces. */
public interface ValueFactory {
}

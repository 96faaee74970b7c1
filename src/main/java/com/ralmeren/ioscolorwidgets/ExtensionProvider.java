package com.ralmeren.ioscolorwidgets;

/** Extensions known while parsing; the empty provider knows none. */
public final class ExtensionProvider {
    private static final ExtensionProvider EMPTY = new ExtensionProvider();

    private ExtensionProvider() {
    }

    public static ExtensionProvider getEmpty() {
        return EMPTY;
    }
}

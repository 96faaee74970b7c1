package com.ralmeren.ioscolorwidgets;

/** StringBuilder factory. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding text, ready to append to. */
    public static StringBuilder of(CharSequence text) {
        return new StringBuilder(text);
    }
}

package com.ralmeren.ioscolorwidgets;

/** The context with no elements. */
public final class EmptyContext {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}

package com.ralmeren.ioscolorwidgets;

/** The shared reflection factory instance. */
public final class ReflectionAccess {
    public static final ReflectionAccess factory = new ReflectionAccess();

    private ReflectionAccess() {
    }
}

package com.ralmeren.ioscolorwidgets;

/** The module SwitchingProvider hands out for ids other than 17; null until it is set. */
public final class SingletonModule {
    public static SingletonModule instance;
}

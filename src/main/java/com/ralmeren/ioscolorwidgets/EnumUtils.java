package com.ralmeren.ioscolorwidgets;

/** Int-coded enums count from 1 (0 is no value); their wire numbers count from 0. */
public final class EnumUtils {
    private EnumUtils() {
    }

    public static int toNumber(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}

package com.ralmeren.ioscolorwidgets;

import java.util.HashMap;
import java.util.Map;

/** Default settings: a fresh, empty, changeable map, so every setting takes its built-in value. */
public final class SettingsDefaults2 {
    private SettingsDefaults2() {
    }

    public static Map createDefaults() {
        return new HashMap();
    }
}

package com.ralmeren.ioscolorwidgets;

import java.util.Collections;

/** The settings store's migrations producer: the default, which has no migrations for any context. */
public final class SettingsDefaults implements SingleArgFunction {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    private SettingsDefaults() {
    }

    @Override
    public Object invoke(Object context) {
        return Collections.emptyList();
    }
}

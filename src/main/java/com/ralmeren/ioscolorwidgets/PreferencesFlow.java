package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** The data of a PreferenceStore; first reads the current value. */
public final class PreferencesFlow {
    public final PreferenceStore store;

    public PreferencesFlow(PreferenceStore store) {
        this.store = store;
    }

    public PreferencesMessage first() throws IOException {
        return store.store.read();
    }
}

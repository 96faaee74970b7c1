package com.ralmeren.ioscolorwidgets;

/** The preferences DataStore; getData gives its data as a flow. */
public final class PreferenceStore {
    public final StoreImpl store;

    public PreferenceStore(StoreImpl store) {
        this.store = store;
    }

    public PreferencesFlow getData() {
        return new PreferencesFlow(this);
    }
}

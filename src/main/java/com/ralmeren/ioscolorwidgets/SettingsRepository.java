/*
 * Settings source backed by a preferences DataStore. The constructor takes the store's data flow,
 * maps it through DefaultSettingsMapper, and wraps the result with this repository into dataFlow.
 * It then launches SettingsLoader on a scope built from the given dispatcher. cachedValue starts
 * empty.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class SettingsRepository implements ConfigProvider {
    public static final SettingsCompanion COMPANION = new SettingsCompanion();
    /**
     * A single static delegate is shared by every instance, so all repositories read the same
     * store.
     */
    public static final PreferenceDataStoreDelegate DATA_STORE = Checks.preferencesDataStore(SettingsDefaults.INSTANCE);
    public final Context context;
    public final BackgroundDispatcher scope;
    public final AtomicReference cachedValue;
    public final SettingsFlow dataFlow;

    public SettingsRepository(Context context, BackgroundDispatcher backgroundDispatcher) {
        this.context = context;
        this.scope = backgroundDispatcher;
        this.cachedValue = new AtomicReference();
        PropertyRef[] properties = SettingsCompanion.PROPERTIES;
        PreferenceDataStoreDelegate delegate = DATA_STORE;
        PropertyRef propertyRef = properties[0];
        PreferencesFlow data = delegate.getValue(context, propertyRef).getData();
        FlowMapper mappedFlow = new FlowMapper(data, new DefaultSettingsMapper(null));
        this.dataFlow = new SettingsFlow(mappedFlow, this, 0);
        // The loader is launched last, after every field has been assigned, because it receives
        // this.
        Checks.launch(Checks.createScope(backgroundDispatcher), null, new SettingsLoader(this, null), 3);

    }
}

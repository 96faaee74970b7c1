package com.ralmeren.ioscolorwidgets;

import android.util.Log;

import java.io.IOException;

/** Loads the repository's settings once and caches them in cachedValue; a read failure is logged and leaves it null. */
public final class SettingsLoader implements Runnable {
    public final SettingsRepository repository;
    public final Object continuation;

    public SettingsLoader(SettingsRepository repository, Object continuation) {
        this.repository = repository;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        try {
            repository.cachedValue.set(repository.dataFlow.first());
        } catch (IOException e) {
            Log.w("SettingsLoader", "Failed to read settings", e);
        }
    }
}

package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** Runs the migrations (functions from old data to new data) over the data read, in order. */
public final class MigrationTask {
    public final List migrations;
    public final Object continuation;

    public MigrationTask(List migrations, Object continuation) {
        this.migrations = migrations;
        this.continuation = continuation;
    }

    public PreferencesMessage migrate(PreferencesMessage data) {
        PreferencesMessage current = data;
        for (Object migration : migrations) {
            current = (PreferencesMessage) ((SingleArgFunction) migration).invoke(current);
        }
        return current;
    }
}

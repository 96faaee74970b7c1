package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.List;

/**
 * A preferences store: reads its source, runs the migration tasks over what it reads (nothing
 * writes their result back to the source), and passes unreadable data to the corruption handler.
 * Work runs in scope.
 */
public final class StoreImpl {
    public final StorageSource source;
    public final List migrationTasks;
    public final DefaultHandler corruptionHandler;
    public final TaskScope scope;

    public StoreImpl(StorageSource source, List migrationTasks, DefaultHandler corruptionHandler, TaskScope scope) {
        this.source = source;
        this.migrationTasks = migrationTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    public synchronized PreferencesMessage read() throws IOException {
        PreferencesMessage data;
        try {
            data = source.readData();
        } catch (InvalidProtoException e) {
            data = corruptionHandler.handleCorruption(e);
        }
        for (Object task : migrationTasks) {
            data = ((MigrationTask) task).migrate(data);
        }
        return data;
    }
}

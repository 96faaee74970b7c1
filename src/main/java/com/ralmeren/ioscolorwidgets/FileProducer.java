/*
 * Builds the path of a preferences store's file from the context's files directory and the owning
 * delegate's name.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import java.io.File;

/** The file a preferences store keeps its data in: files/datastore/<name>.preferences_pb. */
public final class FileProducer {
    public final Context context;
    public final PreferenceDataStoreDelegate owner;

    public FileProducer(Context context, PreferenceDataStoreDelegate owner) {
        this.context = context;
        this.owner = owner;
    }

    public File produceFile() {
        // For a store named settings this gives <filesDir>/datastore/settings.preferences_pb; the
        // name is read again on each call.
        return new File(new File(context.getFilesDir(), "datastore"), owner.name + ".preferences_pb");
    }
}

package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import java.io.File;

/** App directories. */
public final class FileDirs {
    private FileDirs() {
    }

    /** The directory whose files are left out of backups. */
    public static File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}

/*
 * A single shared logger whose messages all go under one tag built by WorkManager's prefix helper,
 * and whose error call logs each throwable as its own entry.
 */
package com.ralmeren.ioscolorwidgets;

import android.util.Log;

import androidx.work.Logger;

/** WorkManager's log: tags get the "WM-" prefix; errors log their throwables. */
public final class WorkLogger {
    private static final String TAG = Logger.tagWithPrefix("WorkLogger");
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug() {
        Log.d(TAG, "debug");
    }

    public void warning() {
        Log.w(TAG, "warning");
    }

    /**
     * An empty array logs nothing, and a null array throws NullPointerException.
     */
    public void error(Throwable[] throwables) {
        for (Throwable t : throwables) {
            Log.e(TAG, "error", t);
        }
    }
}

package com.ralmeren.ioscolorwidgets;

import android.util.Log;

/** WorkManager's log: tags get the "WM-" prefix; errors log their throwables. */
public final class WorkLogger {
    private static final String TAG = tagWithPrefix("WorkLogger");
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** "WM-" + tag, cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public void debug() {
        Log.d(TAG, "debug");
    }

    public void warning() {
        Log.w(TAG, "warning");
    }

    public void error(Throwable[] throwables) {
        for (Throwable t : throwables) {
            Log.e(TAG, "error", t);
        }
    }
}

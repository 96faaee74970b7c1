package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;

/** Takes Crashlytics' analytics events; a sink with no analytics behind it only logs them. */
public interface EventLogSink {
    void initCrashlytics(Bundle savedState);
}

package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Map;

/** The registered app instances (the same map as AppInstance.INSTANCES) and the clock they use. */
public final class AppInstances {
    public static final Clock clock = DefaultClock.getInstance();
    public static final Map instances = AppInstance.INSTANCES;

    private AppInstances() {
    }
}

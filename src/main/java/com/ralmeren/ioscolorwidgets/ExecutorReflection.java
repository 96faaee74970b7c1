/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy once, when the class is
 * initialised, and publishes the Method, or null, for callers to invoke by reflection.
 */
package com.ralmeren.ioscolorwidgets;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, or null where it does not exist. */
public final class ExecutorReflection {
    public static final Method removeOnCancelMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable t) {
            // Any failure of the lookup, not only a missing method, leaves null, so callers must
            // check before invoking.
            method = null;
        }
        removeOnCancelMethod = method;
    }

    private ExecutorReflection() {
    }
}

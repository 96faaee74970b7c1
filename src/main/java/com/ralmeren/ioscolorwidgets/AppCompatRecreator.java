package com.ralmeren.ioscolorwidgets;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The platform's ActivityThread.performStopActivity methods that AppCompat's recreation calls
 * (DispatchRunnable kind 4): the overload with a reason string where the platform has it, and the
 * one without; null where absent.
 */
public final class AppCompatRecreator {
    public static final Method recreateWithReasonMethod = find(IBinder.class, boolean.class, String.class);
    public static final Method recreateMethod = find(IBinder.class, boolean.class);

    private AppCompatRecreator() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}

/*
 * Relays foreground and background changes reported by the Play services background detector to
 * each AppInstance registered in AppInstances. The loop runs while holding the AppInstances class
 * monitor, so no other code synchronized on that class runs while the instances are notified one
 * by one.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.Clock;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference listenerRef = new AtomicReference<>();

    // Forwards the background state to every registered instance.
    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        Clock clock = AppInstances.clock;
        synchronized (AppInstances.class) {
            // Map values are cast to AppInstance, so a value of any other type throws
            // ClassCastException partway through notification.
            for (AppInstance instance : (Collection<AppInstance>) AppInstances.instances.values()) {
                instance.notifyBackgroundState(inBackground);
            }
        }
    }
}

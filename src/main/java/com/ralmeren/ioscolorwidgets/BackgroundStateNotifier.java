/*
 * Fans out background and foreground changes to the background listeners of each active
 * AppInstance. Under AppInstance.LOCK it walks the instances, skips inactive ones, and for every
 * listener looks up the owning AppInstance. Only a return to foreground triggers work, by calling
 * onForeground on the owner's ForegroundHandler.
 */
package com.ralmeren.ioscolorwidgets;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference sharedState = new AtomicReference();
    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (AppInstance.LOCK) {
            // Iterates a copy of the map values, so changes made to INSTANCES while callbacks run
            // do not disturb this loop.
            Iterator it = new ArrayList(AppInstance.INSTANCES.values()).iterator();
            while (it.hasNext()) {
                AppInstance appInstance = (AppInstance) it.next();
                if (appInstance.active.get()) {
                    Iterator it2 = appInstance.backgroundListeners.iterator();
                    while (it2.hasNext()) {
                        BackgroundListener listener = (BackgroundListener) it2.next();
                        AppInstance owner = listener.app;
                        if (inBackground) {
                            owner.getClass();
                        } else {
                            ((ForegroundHandler) owner.foregroundHandler.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}

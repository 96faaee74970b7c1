package com.ralmeren.ioscolorwidgets;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A named app instance, registered in INSTANCES (guarded by LOCK) when created. While active,
 * each of its background listeners has the foreground handler run when the app comes to the
 * foreground; going to the background runs nothing.
 */
public final class AppInstance {
    public static final Object LOCK = new Object();
    public static final Map INSTANCES = new HashMap();
    public final String name;
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final List backgroundListeners = new CopyOnWriteArrayList();
    public final AtomicReference foregroundHandler = new AtomicReference();

    public AppInstance(String name, ForegroundHandler handler) {
        this.name = name;
        this.foregroundHandler.set(handler);
        synchronized (LOCK) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            INSTANCES.put(name, this);
        }
    }

    public void notifyBackgroundState(boolean inBackground) {
        if (inBackground || !active.get()) {
            return;
        }
        for (Object listener : backgroundListeners) {
            ForegroundHandler handler = (ForegroundHandler) ((BackgroundListener) listener).app.foregroundHandler.get();
            if (handler != null) {
                handler.onForeground();
            }
        }
    }
}

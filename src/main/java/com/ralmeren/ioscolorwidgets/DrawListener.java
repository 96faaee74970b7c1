package com.ralmeren.ioscolorwidgets;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/** Runs a callback once, on the first draw of a view, then stops listening. */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public Runnable callback;

    public DrawListener(View view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onDraw() {
        Runnable runnable = callback;
        if (runnable == null) {
            return;
        }
        callback = null;
        // A draw listener cannot be removed while the draw is dispatched, so it is removed after.
        new Handler(Looper.getMainLooper()).post(() -> {
            view.getViewTreeObserver().removeOnDrawListener(this);
            runnable.run();
        });
    }
}

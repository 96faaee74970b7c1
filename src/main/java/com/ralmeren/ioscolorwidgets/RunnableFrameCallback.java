/*
 * Adapts a Runnable to a Choreographer frame callback, running it when the frame fires and
 * ignoring the frame time.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.Choreographer;

/** A frame callback that runs a Runnable. */
public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}

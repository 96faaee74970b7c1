/*
 * Runs a Runnable on the next display frame by wrapping it as a Choreographer frame callback.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.Choreographer;

public abstract class FrameUtils {
    public static void postOnFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new RunnableFrameCallback(runnable));
    }
}

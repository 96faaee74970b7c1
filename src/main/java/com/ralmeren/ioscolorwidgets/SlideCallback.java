/*
 * Receives a slide's start, its float progress values and its stop as three separate callbacks.
 */
package com.ralmeren.ioscolorwidgets;

public interface SlideCallback {
    void onStart();

    void onProgress(float progress);

    void onStop();
}

package com.ralmeren.ioscolorwidgets;

/** Follows a running transition: its start, its progress from 0 to 1, and its end. */
public interface StateCallback {
    void onStart();

    void onProgress(float fraction);

    void onFinish();
}

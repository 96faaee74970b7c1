package com.ralmeren.ioscolorwidgets;

/** Told the outcome of a future: its result, or what it failed with. Either may be ignored. */
public interface ResultCallback {
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable failure) {
    }
}

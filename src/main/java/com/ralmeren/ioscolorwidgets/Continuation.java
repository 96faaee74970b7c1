package com.ralmeren.ioscolorwidgets;

/** Receives the outcome of a suspended computation: a value, or a Throwable for a failure. */
public interface Continuation {
    void resumeWith(Object result);
}

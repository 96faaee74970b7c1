package com.ralmeren.ioscolorwidgets;

/** A suspending function re-entered by its continuation (FileWriteContinuation, SuspendContinuation). */
public interface SuspendTarget {
    Object run(Object argument, Continuation continuation);

    Object execute(Continuation continuation);
}

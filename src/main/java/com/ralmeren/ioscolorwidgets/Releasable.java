package com.ralmeren.ioscolorwidgets;

/** Something held while a task runs and released after it. */
public interface Releasable {
    void release();
}

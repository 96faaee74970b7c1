package com.ralmeren.ioscolorwidgets;

/** The lock shared by code that reads or writes the app-id preferences. */
public final class StorageLock {
    public static final Object lock = new Object();

    private StorageLock() {
    }
}

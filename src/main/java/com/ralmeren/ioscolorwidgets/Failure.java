/*
 * Wraps the Throwable that a future failed with; constructing one with null throws
 * NullPointerException.
 */
package com.ralmeren.ioscolorwidgets;

/** The stored outcome of a future that failed with exception. */
public final class Failure {
    /**
     * The fallback's Throwable returns itself from fillInStackTrace, so building this shared
     * instance captures no stack trace.
     */
    public static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future.") {
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    });
    public final Throwable exception;

    public Failure(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}

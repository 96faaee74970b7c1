/*
 * Unchecked exception carrying a message and the reflective operation failure that caused it.
 */
package com.ralmeren.ioscolorwidgets;

public final class ReflectiveRuntimeException extends RuntimeException {
    public ReflectiveRuntimeException(String message, ReflectiveOperationException cause) {
        super(message, cause);
    }
}

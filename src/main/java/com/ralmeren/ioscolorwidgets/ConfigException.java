/*
 * A checked exception carrying a failure message and, optionally, its cause.
 */
package com.ralmeren.ioscolorwidgets;

/** A remote-config failure. */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}

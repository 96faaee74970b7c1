/*
 * Exception for config update messages that cannot be parsed; each constructor passes a message,
 * with or without a cause, to ConfigException.
 */
package com.ralmeren.ioscolorwidgets;

public class ConfigUpdateParseException extends ConfigException {
    public ConfigUpdateParseException(String str, int code) {
        super(str);
    }

    public ConfigUpdateParseException(String str, Exception exc) {
        super(str, exc);
    }

    public ConfigUpdateParseException(Throwable th) {
        super("Unable to parse config update message.", th);
    }
}

/*
 * Checked exception that passes its message, null included, to Exception unchanged.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Locale;

public final class LocaleException extends Exception {
    public LocaleException(String msg) {
        super(msg);
        if (msg != null) {
            msg.toLowerCase(Locale.US);
        }
    }
}

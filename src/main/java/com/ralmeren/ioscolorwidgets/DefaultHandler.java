package com.ralmeren.ioscolorwidgets;

/** What a store does with data it cannot read: by default nothing is repaired and the error is thrown on. */
public final class DefaultHandler {
    public PreferencesMessage handleCorruption(InvalidProtoException e) throws InvalidProtoException {
        throw e;
    }
}

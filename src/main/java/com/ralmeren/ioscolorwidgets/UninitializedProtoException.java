package com.ralmeren.ioscolorwidgets;

/** A message built or parsed without all its required fields. */
public final class UninitializedProtoException extends RuntimeException {
    public UninitializedProtoException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}

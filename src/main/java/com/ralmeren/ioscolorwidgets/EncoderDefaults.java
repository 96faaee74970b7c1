package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** Default encoders. */
public final class EncoderDefaults {
    /** Refuses any object: no encoder is registered for its type. */
    public static final FallbackEncoder FALLBACK = (obj, context) -> {
        throw new IOException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    };

    private EncoderDefaults() {
    }
}

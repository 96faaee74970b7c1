package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** Writes the fields of an object (first argument) into an EncoderContext (second argument). */
public interface Encoder {
    void encode(Object obj, Object context) throws IOException;
}

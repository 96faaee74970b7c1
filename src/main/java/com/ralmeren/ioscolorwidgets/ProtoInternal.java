/*
 * Holds the UTF-8 charset as one shared constant that the message coders read.
 */
package com.ralmeren.ioscolorwidgets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the message coders. */
public final class ProtoInternal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private ProtoInternal() {
    }
}

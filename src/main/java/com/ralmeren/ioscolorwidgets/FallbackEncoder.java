package com.ralmeren.ioscolorwidgets;


/** Encodes objects of types that have no registered encoder. */
public interface FallbackEncoder extends Encoder {
}

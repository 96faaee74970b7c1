package com.ralmeren.ioscolorwidgets;

/** An immutable run of bytes (see ByteSequence). */
public abstract class ByteBlock {
    public abstract int size();

    public abstract byte[] toByteArray();
}

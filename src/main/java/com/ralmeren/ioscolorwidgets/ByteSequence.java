/*
 * Keeps a private copy of the bytes, cloned in and out, so later writes to either array leave it
 * unchanged; equality and hashing go by content.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.Serializable;
import java.util.Arrays;

/** An immutable run of bytes. */
public final class ByteSequence extends ByteData implements Serializable {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Two sequences built from separate arrays both holding {1, 2} are equal and share a hash
        // code.
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

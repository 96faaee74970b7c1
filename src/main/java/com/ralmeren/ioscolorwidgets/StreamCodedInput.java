/*
 * Feeds CodedInput bytes from a stream and keeps one byte of lookahead, so hasMoreData can test
 * for the end without consuming a byte.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.io.InputStream;

/** A CodedInput reading from a stream. */
public final class StreamCodedInput extends CodedInput {
    private final InputStream stream;
    /**
     * -2 marks that no byte is held, since read returns -1 at the end of the stream.
     */
    private int peeked = -2;

    public StreamCodedInput(InputStream stream) {
        this.stream = stream;
    }

    @Override
    protected int nextByte() throws IOException {
        if (peeked != -2) {
            int b = peeked;
            peeked = -2;
            return b;
        }
        return stream.read();
    }

    @Override
    protected boolean hasMoreData() throws IOException {
        if (peeked == -2) {
            peeked = stream.read();
        }
        return peeked >= 0;
    }
}

package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the protobuf wire format: tags, varints, fixed-width numbers and length-delimited bytes.
 * reader is the CodedInputReader built on this input, once one exists. A limit set by pushLimit
 * makes the input end early (embedded messages).
 */
public abstract class CodedInput {
    public CodedInputReader reader;
    private int position;
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    /** The next byte (0-255), or -1 at the end of the underlying data. */
    protected abstract int nextByte() throws IOException;

    public final int getTotalBytesRead() {
        return position;
    }

    public final boolean isAtEnd() throws IOException {
        return position >= limit || !hasMoreData();
    }

    /** Whether the underlying data has another byte, without consuming it. */
    protected abstract boolean hasMoreData() throws IOException;

    public final byte readRawByte() throws IOException {
        if (position >= limit) {
            throw InvalidProtoException.truncated();
        }
        int b = nextByte();
        if (b < 0) {
            throw InvalidProtoException.truncated();
        }
        position++;
        return (byte) b;
    }

    /** The next tag, or 0 at the end of input or of the current limit. */
    public final int readTag() throws IOException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw InvalidProtoException.invalidTag();
        }
        return lastTag;
    }

    public final void checkLastTagWas(int value) throws InvalidProtoException {
        if (lastTag != value) {
            throw new InvalidProtoException("Protocol message end-group tag did not match expected tag.");
        }
    }

    public final int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public final long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtoException.malformedVarint();
    }

    public final int readRawLittleEndian32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final long readRawLittleEndian64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public final byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw InvalidProtoException.negativeSize();
        }
        if (size > limit - position) {
            throw InvalidProtoException.truncated();
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = readRawByte();
        }
        return bytes;
    }

    public final String readString() throws IOException {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    /** Like readString, but invalid UTF-8 is an InvalidProtoException. */
    public final String readStringRequireUtf8() throws IOException {
        byte[] bytes = readRawBytes(readRawVarint32());
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (!java.util.Arrays.equals(bytes, text.getBytes(StandardCharsets.UTF_8))) {
            throw InvalidProtoException.invalidUtf8();
        }
        return text;
    }

    /** Ends the input byteLimit bytes from here; returns the limit to restore with popLimit. */
    public final int pushLimit(int byteLimit) throws InvalidProtoException {
        if (byteLimit < 0) {
            throw InvalidProtoException.negativeSize();
        }
        int newLimit = position + byteLimit;
        int oldLimit = limit;
        if (newLimit > oldLimit) {
            throw InvalidProtoException.truncated();
        }
        limit = newLimit;
        return oldLimit;
    }

    public final void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    /** Skips the field whose tag was just read; an end-group tag returns false. */
    public final boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawLittleEndian64();
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                readRawLittleEndian32();
                return true;
            default:
                throw InvalidProtoException.invalidWireType();
        }
    }
}

package com.ralmeren.ioscolorwidgets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the protobuf wire format: each field is its tag (field number and wire type) and then
 * its value. wrapper is the field writer built on this writer; nested messages are written through
 * it.
 */
public final class CodedWriter {
    public Object wrapper;
    private OutputStream out;

    public CodedWriter(OutputStream out) {
        this.out = out;
    }

    private void rawVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        rawVarint(((fieldNumber << 3) | wireType) & 0xFFFFFFFFL);
    }

    /** A uint32 (or a zigzag sint32): the value's 32 bits, unsigned, in at most five bytes. */
    public void writeVarint32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        rawVarint(value & 0xFFFFFFFFL);
    }

    /** An int32 or enum: a negative value takes ten bytes, as its sign-extended 64-bit form. */
    public void writeSignedVarint(int fieldNumber, int value) throws IOException {
        writeVarint64(fieldNumber, value);
    }

    public void writeVarint64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        rawVarint(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** Four bytes, least significant first. */
    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    /** Eight bytes, least significant first. */
    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeBytes(int fieldNumber, ByteBlock bytes) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] data = bytes.toByteArray();
        rawVarint(data.length);
        out.write(data);
    }

    /** The message's fields, written by schema through wrapper, after their length. */
    public void writeMessage(int fieldNumber, BaseMessage message, MessageSchema schema) throws IOException {
        OutputStream outer = out;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        out = body;
        try {
            schema.writeTo(message, wrapper);
        } finally {
            out = outer;
        }
        writeBytes(fieldNumber, new ByteSequence(body.toByteArray()));
    }
}

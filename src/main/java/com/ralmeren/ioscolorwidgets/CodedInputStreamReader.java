/*
 * Parses protobuf messages on demand for a MessageParseSchema. The schema's mergeFrom repeatedly
 * calls getFieldNumber and then the matching read method, so tag, nextTag and endGroupTag are
 * shared state that must stay consistent between calls. Nested messages are bounded with the
 * input's pushLimit and popLimit, so their end shows up as tag 0. Groups end at the end-group tag
 * kept in endGroupTag. Nested reads save and restore tag and endGroupTag, so the enclosing message
 * resumes as if it had read one field.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;

/**
 * The CodedInputReader over a CodedInput. getFieldNumber reads the next tag (Integer.MAX_VALUE
 * when the message ends); each read method then reads that field's value. Repeated fields take
 * both the packed and the one-tag-per-element forms. List readers that declare no IOException
 * throw a RuntimeException whose cause is the InvalidProtoException.
 */
public final class CodedInputStreamReader implements CodedInputReader {
    /**
     * Returned by getFieldNumber instead of a field number; no real field number can reach this
     * value.
     */
    public static final int READ_DONE = Integer.MAX_VALUE;
    private final CodedInput input;
    /**
     * The tag of the field being read; its low three bits are the wire type that every read method
     * checks.
     */
    private int tag;
    /**
     * A tag already taken from the input while collecting a repeated field; getFieldNumber hands
     * it out before reading again, so that tag is not lost.
     */
    private int nextTag;
    /**
     * The end-group tag of the group being parsed, or 0 outside any group, where only input end
     * stops getFieldNumber.
     */
    private int endGroupTag;

    public CodedInputStreamReader(CodedInput input) {
        this.input = input;
        // Links the input back to this reader so both refer to the same parse.
        input.reader = this;
    }

    private interface Element {
        Object read() throws IOException;
    }

    @Override
    public int getFieldNumber() throws IOException {
        if (nextTag != 0) {
            tag = nextTag;
            nextTag = 0;
        } else {
            tag = input.readTag();
        }
        // Tag 0 means the input or the current embedded-message limit is exhausted. A match with
        // endGroupTag closes the group, for example 44 for field 5, since (5 << 3) | 4 = 44.
        if (tag == 0 || tag == endGroupTag) {
            return READ_DONE;
        }
        // Drops the wire-type bits: tag 18 gives field 2 with wire type 2.
        return tag >>> 3;
    }

    @Override
    public int getTag() {
        return tag;
    }

    /** Skips the current field; false at an end-group tag. */
    public boolean skipField() throws IOException {
        if (tag == 0 || tag == endGroupTag) {
            return false;
        }
        // The input skips by wire type and returns false only for an unmatched end-group tag.
        return input.skipField(tag);
    }

    private void requireWireType(int wireType) throws InvalidProtoException {
        if ((tag & 7) != wireType) {
            throw InvalidProtoException.invalidWireType();
        }
    }

    private void readList(List list, Element element, int wireType) throws IOException {
        // Packed form: a length-delimited run of elements for an element type that is not itself
        // length-delimited. For example, length 3 followed by 01 02 03 adds 1, 2, 3 to an int
        // list.
        if ((tag & 7) == 2 && wireType != 2) {
            int length = input.readRawVarint32();
            int end = input.getTotalBytesRead() + length;
            while (input.getTotalBytesRead() < end) {
                list.add(element.read());
            }
            // The loop runs until the end is reached, so an element that reads past the declared
            // length leaves the position beyond end and is reported here.
            if (input.getTotalBytesRead() != end) {
                throw InvalidProtoException.truncated();
            }
            return;
        }
        requireWireType(wireType);
        int first = tag;
        // Unpacked form: one element per tag. The loop continues while the next tag repeats this
        // field, and stops at the end of input or limit.
        while (true) {
            list.add(element.read());
            if (input.isAtEnd()) {
                return;
            }
            int next = input.readTag();
            if (next != first) {
                // The tag of a different field is parked so the schema's next getFieldNumber
                // returns it.
                nextTag = next;
                return;
            }
        }
    }

    private void readListUnchecked(List list, Element element, int wireType) {
        try {
            readList(list, element, wireType);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public double readDouble() throws IOException {
        requireWireType(1);
        return Double.longBitsToDouble(input.readRawLittleEndian64());
    }

    @Override
    public float readFloat() throws IOException {
        requireWireType(5);
        return Float.intBitsToFloat(input.readRawLittleEndian32());
    }

    @Override
    public long readUInt64() throws IOException {
        requireWireType(0);
        return input.readRawVarint64();
    }

    @Override
    public long readInt64() throws IOException {
        // An int64 has the same 64 bits as a uint64, so no conversion is needed.
        return readUInt64();
    }

    @Override
    public int readInt32() throws IOException {
        requireWireType(0);
        // The varint is read as 64 bits and then truncated, so a negative int32 written in ten
        // sign-extended bytes comes back intact.
        return input.readRawVarint32();
    }

    @Override
    public long readFixed64() throws IOException {
        requireWireType(1);
        return input.readRawLittleEndian64();
    }

    @Override
    public int readFixed32() throws IOException {
        requireWireType(5);
        return input.readRawLittleEndian32();
    }

    @Override
    public boolean readBool() throws IOException {
        requireWireType(0);
        return input.readRawVarint64() != 0;
    }

    @Override
    public String readString() throws IOException {
        requireWireType(2);
        return input.readString();
    }

    @Override
    public String readStringRequireUtf8() throws IOException {
        requireWireType(2);
        return input.readStringRequireUtf8();
    }

    @Override
    public ByteSequence readBytes() throws IOException {
        requireWireType(2);
        return new ByteSequence(input.readRawBytes(input.readRawVarint32()));
    }

    @Override
    public int readUInt32() throws IOException {
        return readInt32();
    }

    @Override
    public int readEnum() throws IOException {
        return readInt32();
    }

    @Override
    public int readSFixed32() throws IOException {
        return readFixed32();
    }

    @Override
    public long readSFixed64() throws IOException {
        return readFixed64();
    }

    @Override
    public int readSInt32() throws IOException {
        int n = readInt32();
        // Zigzag decoding: n = 3 gives 1 ^ -1 = -2, and n = 4 gives 2 ^ 0 = 2.
        return (n >>> 1) ^ -(n & 1);
    }

    @Override
    public long readSInt64() throws IOException {
        long n = readUInt64();
        return (n >>> 1) ^ -(n & 1);
    }

    @Override
    public Object readMessage(MessageParseSchema schema, ExtensionProvider extensions) throws IOException {
        requireWireType(2);
        int length = input.readRawVarint32();
        // Everything the schema reads now stops at the message's length, where readTag returns 0.
        int oldLimit = input.pushLimit(length);
        Object message = schema.newInstance();
        int savedTag = tag;
        int savedEnd = endGroupTag;
        // Inside the embedded message, an enclosing group's end tag must not count as this
        // message's end.
        endGroupTag = 0;
        schema.mergeFrom(message, this, extensions);
        schema.makeImmutable(message);
        // mergeFrom can also stop at an end-group tag; any bytes left before the limit mean the
        // message did not end where its length said.
        if (!input.isAtEnd()) {
            throw InvalidProtoException.truncated();
        }
        // Restores the outer field's tag and group, so the caller sees the state it had before the
        // nested read.
        tag = savedTag;
        endGroupTag = savedEnd;
        input.popLimit(oldLimit);
        return message;
    }

    @Override
    public Object readGroup(MessageParseSchema schema, ExtensionProvider extensions) throws IOException {
        requireWireType(3);
        int savedTag = tag;
        int savedEnd = endGroupTag;
        // The start-group tag with wire type 3 becomes the matching end tag with wire type 4, e.g.
        // 43 becomes 44 for field 5.
        endGroupTag = ((tag >>> 3) << 3) | 4;
        Object message = schema.newInstance();
        schema.mergeFrom(message, this, extensions);
        schema.makeImmutable(message);
        // mergeFrom also stops at input end (tag 0); only the group's own end tag is a complete
        // group.
        if (tag != endGroupTag) {
            throw new InvalidProtoException("Failed to parse the message.");
        }
        tag = savedTag;
        endGroupTag = savedEnd;
        return message;
    }

    @Override
    public void readMapEntry(MapEntryMetadata metadata, ListHolder mapHolder, ExtensionProvider extensions) throws IOException {
        requireWireType(2);
        int length = input.readRawVarint32();
        int oldLimit = input.pushLimit(length);
        // An entry missing its key or value keeps the metadata's default. A repeated key or value
        // field within one entry keeps its last value.
        Object key = metadata.defaultKey;
        Object value = metadata.defaultValue;
        int savedTag = tag;
        while (true) {
            int field = getFieldNumber();
            if (field == READ_DONE) {
                break;
            }
            if (field == 1) {
                key = readValue(metadata.keyType, metadata.defaultKey, extensions);
            } else if (field == 2) {
                value = readValue(metadata.valueType, metadata.defaultValue, extensions);
            } else if (!skipField()) {
                throw new InvalidProtoException("Unable to parse map entry.");
            }
        }
        tag = savedTag;
        input.popLimit(oldLimit);
        // Each entry is appended as an immutable pair, so duplicate keys across entries all stay
        // in the list.
        mapHolder.list.add(new AbstractMap.SimpleImmutableEntry(key, value));
    }

    private Object readValue(FieldType type, Object defaultValue, ExtensionProvider extensions) throws IOException {
        switch (type) {
            case INT:
                return readInt32();
            case LONG:
                return readInt64();
            case FLOAT:
                return readFloat();
            case DOUBLE:
                return readDouble();
            case BOOLEAN:
                return readBool();
            case STRING:
                return readStringRequireUtf8();
            case BYTE_STRING:
                return readBytes();
            case ENUM:
                return readEnum();
            default:
                // Any other type is a message: the schema is found by the default value's class,
                // so message types need a non-null default.
                return readMessage(ProtoSchemas.INSTANCE.schemaFor(defaultValue.getClass()), extensions);
        }
    }

    @Override
    public void readDoubleList(List list) {
        // Each element lambda reads only the raw value; readList checks the wire type once for the
        // whole field.
        readListUnchecked(list, () -> Double.longBitsToDouble(input.readRawLittleEndian64()), 1);
    }

    @Override
    public void readFloatList(List list) {
        readListUnchecked(list, () -> Float.intBitsToFloat(input.readRawLittleEndian32()), 5);
    }

    @Override
    public void readUInt64List(List list) {
        readListUnchecked(list, input::readRawVarint64, 0);
    }

    @Override
    public void readInt64List(List list) {
        readListUnchecked(list, input::readRawVarint64, 0);
    }

    @Override
    public void readInt32List(List list) {
        readListUnchecked(list, input::readRawVarint32, 0);
    }

    @Override
    public void readUInt32List(List list) {
        readListUnchecked(list, input::readRawVarint32, 0);
    }

    @Override
    public void readEnumList(List list) {
        readListUnchecked(list, input::readRawVarint32, 0);
    }

    @Override
    public void readFixed64List(List list) {
        readListUnchecked(list, input::readRawLittleEndian64, 1);
    }

    @Override
    public void readSFixed64List(List list) {
        readListUnchecked(list, input::readRawLittleEndian64, 1);
    }

    @Override
    public void readFixed32List(List list) {
        readListUnchecked(list, input::readRawLittleEndian32, 5);
    }

    @Override
    public void readSFixed32List(List list) {
        readListUnchecked(list, input::readRawLittleEndian32, 5);
    }

    @Override
    public void readBoolList(List list) {
        readListUnchecked(list, () -> input.readRawVarint64() != 0, 0);
    }

    @Override
    public void readSInt32List(List list) {
        readListUnchecked(list, () -> {
            int n = input.readRawVarint32();
            return (n >>> 1) ^ -(n & 1);
        }, 0);
    }

    @Override
    public void readSInt64List(List list) {
        readListUnchecked(list, () -> {
            long n = input.readRawVarint64();
            return (n >>> 1) ^ -(n & 1);
        }, 0);
    }

    @Override
    public void readStringList(List list) throws IOException {
        // These readers declare IOException, so they call readList directly without wrapping.
        readList(list, input::readString, 2);
    }

    @Override
    public void readStringListRequireUtf8(List list) throws IOException {
        readList(list, input::readStringRequireUtf8, 2);
    }

    @Override
    public void readBytesList(List list) throws IOException {
        readList(list, () -> new ByteSequence(input.readRawBytes(input.readRawVarint32())), 2);
    }

    @Override
    public void readMessageList(List list, MessageParseSchema schema, ExtensionProvider extensions) throws IOException {
        readList(list, () -> {
            // Each element is length-prefixed and bounded like readMessage. The tag is restored
            // because mergeFrom ends with tag 0, while the caller expects the list field's tag.
            int length = input.readRawVarint32();
            int oldLimit = input.pushLimit(length);
            Object message = schema.newInstance();
            int savedTag = tag;
            schema.mergeFrom(message, this, extensions);
            schema.makeImmutable(message);
            tag = savedTag;
            input.popLimit(oldLimit);
            return message;
        }, 2);
    }

    @Override
    public void readGroupList(List list, MessageParseSchema schema, ExtensionProvider extensions) throws IOException {
        // Groups have no packed form, so one start tag per element is required.
        requireWireType(3);
        int first = tag;
        while (true) {
            list.add(readGroup(schema, extensions));
            if (input.isAtEnd()) {
                return;
            }
            int next = input.readTag();
            if (next != first) {
                nextTag = next;
                return;
            }
            // Keeps tag on the start-group tag, from which readGroup derives the next element's
            // end tag.
            tag = next;
        }
    }
}

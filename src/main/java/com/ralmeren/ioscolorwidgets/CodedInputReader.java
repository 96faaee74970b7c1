/*
 * Declares a pull-style reader over encoded message input. Each scalar method returns one value,
 * and each matching List method appends decoded values to a list the caller supplies. The message,
 * group and map-entry reads take a MessageParseSchema and an ExtensionProvider, so nested content
 * is parsed with the schema the caller passes. getFieldNumber and getTag expose the current field
 * identity.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.List;

// Reads typed field values from an encoded input.
public interface CodedInputReader {
    /**
     * None of the List readers declares IOException, unlike the scalar readers, so an
     * implementation can only report an input failure here through an unchecked exception.
     */
    void readDoubleList(List list);

    void readFloatList(List list);

    /**
     * Decoded messages are appended to list, each one parsed by schema with extensions available
     * for extension fields.
     */
    void readMessageList(List list, MessageParseSchema schema, ExtensionProvider extensions) throws IOException;

    int readInt32() throws IOException;

    long readInt64() throws IOException;

    long readUInt64() throws IOException;

    void readUInt64List(List list);

    void readInt64List(List list);

    int readUInt32() throws IOException;

    long readSInt64() throws IOException;

    void readInt32List(List list);

    void readFixed64List(List list);

    int readSInt32() throws IOException;

    String readString() throws IOException;

    boolean readBool() throws IOException;

    int readFixed32() throws IOException;

    long readFixed64() throws IOException;

    void readStringList(List list) throws IOException;

    void readFixed32List(List list);

    int readSFixed32() throws IOException;

    ByteData readBytes() throws IOException;

    void readStringListRequireUtf8(List list) throws IOException;

    /**
     * Same contract as readMessageList but for group-encoded entries, using the same schema and
     * extension parameters.
     */
    void readGroupList(List list, MessageParseSchema schema, ExtensionProvider extensions) throws IOException;

    void readBoolList(List list);

    int readEnum() throws IOException;

    int getFieldNumber() throws IOException;

    void readBytesList(List list) throws IOException;

    Object readMessage(MessageParseSchema schema, ExtensionProvider extensions) throws IOException;

    void readUInt32List(List list);

    void readEnumList(List list);

    void readSFixed32List(List list);

    void readSFixed64List(List list);

    Object readGroup(MessageParseSchema schema, ExtensionProvider extensions) throws IOException;

    long readSFixed64() throws IOException;

    String readStringRequireUtf8() throws IOException;

    void readSInt32List(List list);

    void readSInt64List(List list);

    /**
     * Unlike the other readers, this takes MapEntryMetadata and a ListHolder instead of a plain
     * list, and it returns nothing.
     */
    void readMapEntry(MapEntryMetadata metadata, ListHolder mapHolder, ExtensionProvider extensions) throws IOException;

    int getTag();

    double readDouble() throws IOException;

    float readFloat() throws IOException;
}

/*
 * Builds the errors a message reader throws, with one static factory for each kind of bad input,
 * each giving a fixed message.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** Input that is not a valid encoded message. */
public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }

    /**
     * The message names both causes because a cut-off input and a wrong embedded length look the
     * same to the reader.
     */
    static InvalidProtoException truncated() {
        return new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    static InvalidProtoException malformedVarint() {
        return new InvalidProtoException("CodedInputStream encountered a malformed varint.");
    }

    /**
     * Tag zero is rejected because it cannot carry a field number, and field numbers start at 1.
     */
    static InvalidProtoException invalidTag() {
        return new InvalidProtoException("Protocol message contained an invalid tag (zero).");
    }

    static InvalidProtoException invalidWireType() {
        return new InvalidProtoException("Protocol message tag had invalid wire type.");
    }

    static InvalidProtoException negativeSize() {
        return new InvalidProtoException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    static InvalidProtoException invalidUtf8() {
        return new InvalidProtoException("Protocol message had invalid UTF-8.");
    }
}

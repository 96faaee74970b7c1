package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** How one message type is read: a new mutable instance, its fields merged from a reader, then frozen. */
public interface MessageParseSchema {
    Object newInstance();

    void mergeFrom(Object message, CodedInputReader reader, ExtensionProvider extensions) throws IOException;

    void makeImmutable(Object message);
}

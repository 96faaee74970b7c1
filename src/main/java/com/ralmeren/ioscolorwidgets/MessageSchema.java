package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

/** Writes a message's fields through writer (the field writer wrapping a CodedWriter). */
public interface MessageSchema {
    void writeTo(BaseMessage message, Object writer) throws IOException;
}

/*
 * Writes a crash exception's type, reason, frames, cause and overflow count into an encoder
 * context under five fixed field names. One shared stateless instance does all the work.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;

public final class CrashReportEncoder implements Encoder {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final EncoderField TYPE_KEY = EncoderField.of("type");
    public static final EncoderField REASON_KEY = EncoderField.of("reason");
    public static final EncoderField FRAMES_KEY = EncoderField.of("frames");
    public static final EncoderField CAUSED_BY_KEY = EncoderField.of("causedBy");
    public static final EncoderField OVERFLOW_COUNT_KEY = EncoderField.of("overflowCount");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a wrong type throws ClassCastException. The
        // exception object must also be a CrashExceptionData for the field reads below to work.
        CrashException exception = (CrashException) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(TYPE_KEY, ((CrashExceptionData) exception).type);
        context.add(REASON_KEY, ((CrashExceptionData) exception).reason);
        context.add(FRAMES_KEY, ((CrashExceptionData) exception).frames);
        context.add(CAUSED_BY_KEY, ((CrashExceptionData) exception).causedBy);
        // Only the overflow count goes through addInt. The other four values go through the
        // general add.
        context.addInt(OVERFLOW_COUNT_KEY, ((CrashExceptionData) exception).overflowCount);
    }
}

package com.ralmeren.ioscolorwidgets;

import java.util.List;

/** A crash report's exception: class name, message, stack frames, its cause and how many frames were dropped. */
public final class CrashExceptionData extends CrashException {
    public final String type;
    public final String reason;
    public final List frames;
    public final CrashException causedBy;
    public final int overflowCount;

    public CrashExceptionData(String type, String reason, List frames, CrashException causedBy, int overflowCount) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        if (frames == null) {
            throw new NullPointerException("Null frames");
        }
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}

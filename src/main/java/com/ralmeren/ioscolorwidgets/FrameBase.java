package com.ralmeren.ioscolorwidgets;

/** A frame backed by a FrameSource. */
public abstract class FrameBase {
    public final FrameSource source;

    public FrameBase(FrameSource source) {
        this.source = source;
    }
}

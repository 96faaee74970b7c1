/*
 * Pairs a FrameSource, also handed to the FrameBase constructor, with an int kind fixed at
 * construction.
 */
package com.ralmeren.ioscolorwidgets;

public final class FrameWrapper extends FrameBase {
    public final int kind;
    public final FrameSource delegate;

    public FrameWrapper(FrameSource frameSource, int i) {
        super(frameSource);
        this.kind = i;
        this.delegate = frameSource;
    }
}

package com.ralmeren.ioscolorwidgets;

/** Where a frame comes from. */
public interface FrameSource {
}

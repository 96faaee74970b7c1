package com.ralmeren.ioscolorwidgets;

/** Receiver handed to AbstractStateBase.onFrame. */
public interface FrameCallback {
}

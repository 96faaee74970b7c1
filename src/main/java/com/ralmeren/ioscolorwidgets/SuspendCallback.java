package com.ralmeren.ioscolorwidgets;

/** The continuation an ObjectTransformer takes. */
public interface SuspendCallback extends Continuation {
}

package com.ralmeren.ioscolorwidgets;

/** What the emoji loader filled in for its host: the loaded data and the processor built on it. */
public final class LoaderState {
    public final Object host;
    public GlyphMetadata metadata;
    public GlyphProcessor processor;

    public LoaderState(Object host) {
        this.host = host;
    }
}

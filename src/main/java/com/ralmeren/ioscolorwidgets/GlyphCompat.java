package com.ralmeren.ioscolorwidgets;

/**
 * Finds emoji in text once the emoji data has loaded. There is one instance, made by init; its
 * load state is 0 while loading, 1 once loaded and 2 when loading failed.
 */
public final class GlyphCompat {
    private static volatile GlyphCompat instance;

    public final Object glyphChecker;
    /** Filled in by the loader (see SubscriberBridge). */
    public final LoaderState loader = new LoaderState(this);
    private volatile int loadState;
    public volatile Throwable loadError;

    private GlyphCompat(Object glyphChecker) {
        this.glyphChecker = glyphChecker;
    }

    /** Makes the instance on the first call; later calls return it. */
    public static GlyphCompat init(Object glyphChecker) {
        synchronized (GlyphCompat.class) {
            if (instance == null) {
                instance = new GlyphCompat(glyphChecker);
            }
            return instance;
        }
    }

    public static GlyphCompat get() {
        GlyphCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("GlyphCompat is not initialized. Call GlyphCompat.init first.");
        }
        return compat;
    }

    public int getLoadState() {
        return loadState;
    }

    public void onLoadSucceeded() {
        loadState = 1;
    }

    public void onLoadFailed(Throwable throwable) {
        loadError = throwable;
        loadState = 2;
    }

    /** Marks the emoji of text between start and end; only once loaded. */
    public CharSequence process(int start, int end, CharSequence text) {
        if (loadState != 1) {
            throw new IllegalStateException("Not initialized yet");
        }
        return loader.processor.process(text, start, end);
    }
}

package com.ralmeren.ioscolorwidgets;

import android.content.ClipData;

/** Received content (a clip and where it came from) below API 31, kept as given. */
public final class CompatContentBuilder {
    public final ClipData clip;
    public final int source;

    public CompatContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}

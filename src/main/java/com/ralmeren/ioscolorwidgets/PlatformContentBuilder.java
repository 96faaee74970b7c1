package com.ralmeren.ioscolorwidgets;

import android.content.ClipData;
import android.view.ContentInfo;

/** Builds received content (a clip and where it came from) with the platform builder (API 31 and up). */
public final class PlatformContentBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }
}

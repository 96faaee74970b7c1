/*
 * Precomputed Lottie JsonReader options for matching six field names by their index.
 */
package com.ralmeren.ioscolorwidgets;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class AnimationKeys {
    public static final JsonReader.Options KEYS =
            JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}

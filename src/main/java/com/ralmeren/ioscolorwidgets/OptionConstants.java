/*
 * Prebuilt Lottie JsonReader option sets for the listed key names, used to pick fields while
 * parsing.
 */
package com.ralmeren.ioscolorwidgets;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class OptionConstants {
    public static final JsonReader.Options PRIMARY_OPTIONS = JsonReader.Options.of("ef");
    public static final JsonReader.Options SECONDARY_OPTIONS = JsonReader.Options.of("ty", "v");
}

package com.ralmeren.ioscolorwidgets;

/**
 * Field selectors over the listed short field names, used as they stand.
 */
public abstract class OptionConstants {
    public static final FieldSelector PRIMARY_OPTIONS = FieldSelector.of("ef");
    public static final FieldSelector SECONDARY_OPTIONS = FieldSelector.of("ty", "v");
}

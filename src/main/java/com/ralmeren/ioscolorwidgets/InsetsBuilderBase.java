package com.ralmeren.ioscolorwidgets;

/** Builds window insets; the subclass chosen by API level does the work. */
public abstract class InsetsBuilderBase {
    public abstract InsetsAnimationProgress build();
}

package com.ralmeren.ioscolorwidgets;

import android.view.WindowInsets;

/** Insets builder backed by the platform's WindowInsets.Builder (API 29 and up). */
public class WindowInsetsBuilderBase extends InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder;

    public WindowInsetsBuilderBase() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    /** Starts from a copy of the given insets; insets without platform insets start empty. */
    public WindowInsetsBuilderBase(InsetsAnimationProgress insets) {
        WindowInsets platform = insets == null ? null : insets.insets;
        this.platformBuilder = platform != null ? new WindowInsets.Builder(platform) : new WindowInsets.Builder();
    }

    /** Sets the insets of the types in typeMask; only API 30 and up can do it per type. */
    public void setInsets(int typeMask, InsetsValue insets) {
    }

    @Override
    public InsetsAnimationProgress build() {
        return new InsetsAnimationProgress(platformBuilder.build());
    }
}

package com.ralmeren.ioscolorwidgets;

import android.view.WindowInsets;

/** Window insets as the insets builders take and produce them: wraps the platform insets. */
public final class InsetsAnimationProgress {
    public final WindowInsets insets;

    public InsetsAnimationProgress(WindowInsets insets) {
        this.insets = insets;
    }
}

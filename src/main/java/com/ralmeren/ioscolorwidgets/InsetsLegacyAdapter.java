package com.ralmeren.ioscolorwidgets;

import android.view.WindowInsets;

/** The insets builder below API 29, where the platform has no builder: keeps the insets as given. */
public final class InsetsLegacyAdapter extends InsetsBuilderBase {
    public final WindowInsets insets;

    public InsetsLegacyAdapter() {
        this.insets = null;
    }

    public InsetsLegacyAdapter(InsetsAnimationProgress insets) {
        this.insets = insets == null ? null : insets.insets;
    }

    @Override
    public InsetsAnimationProgress build() {
        return new InsetsAnimationProgress(insets);
    }
}

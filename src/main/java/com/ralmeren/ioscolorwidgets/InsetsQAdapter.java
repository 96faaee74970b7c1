package com.ralmeren.ioscolorwidgets;

/** The API 29 insets builder: the platform builder without per-type insets. */
public final class InsetsQAdapter extends WindowInsetsBuilderBase {
    public InsetsQAdapter() {
    }

    public InsetsQAdapter(InsetsAnimationProgress insets) {
        super(insets);
    }
}

/*
 * Window-insets builder that converts the library's type mask and inset value into their platform
 * forms and passes both to the platform builder held by the base class.
 */
package com.ralmeren.ioscolorwidgets;

import android.graphics.Insets;

public final class InsetsTypeAdapter extends WindowInsetsBuilderBase {
    public InsetsTypeAdapter(InsetsAnimationProgress x) { super(x); }

    @Override
    public void setInsets(int typeMask, InsetsValue insets) {
        int systemBar = InsetsTypeMask.toPlatformTypeMask(typeMask);
        Insets formatter = insets.toPlatformInsets();
        WindowInsetsBuilderCompat.setInsets(this.platformBuilder, systemBar, formatter);
    }

    public InsetsTypeAdapter() { }
}

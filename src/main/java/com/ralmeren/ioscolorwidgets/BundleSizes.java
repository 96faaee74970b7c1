/*
 * Stores an android Size or SizeF in a Bundle under the given key by passing straight through to
 * the Bundle's own putSize and putSizeF.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizes {
    public static final void putSize(Bundle bundle, String str, Size value) {
        bundle.putSize(str, value);
    }

    public static final void putSizeF(Bundle bundle, String str, SizeF value) {
        bundle.putSizeF(str, value);
    }
}

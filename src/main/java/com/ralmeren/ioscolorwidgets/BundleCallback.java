/*
 * Receives a Bundle with an accompanying String when a result arrives.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle, String str);
}

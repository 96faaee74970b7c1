/*
 * Tests a View and returns true when it meets the caller's condition.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

@FunctionalInterface
public interface ViewPredicate {
    boolean test(View view);
}

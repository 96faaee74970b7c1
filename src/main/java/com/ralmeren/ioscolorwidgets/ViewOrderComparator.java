/*
 * Orders two child views by reading their layout params as the viewpager params type. The boolean
 * flag splits the views into two groups, and the int field then sorts them ascending within each
 * group.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        // Both casts throw ClassCastException if a child's layout params are of a different type.
        androidx.viewpager.widget.OooO00o layoutParams = (androidx.viewpager.widget.OooO00o) view.getLayoutParams();
        androidx.viewpager.widget.OooO00o layoutParams2 = (androidx.viewpager.widget.OooO00o) view2.getLayoutParams();
        // Views with the flag set sort after the others; otherwise the int field decides
        boolean z = layoutParams.OooO00o;
        if (z != layoutParams2.OooO00o) {
            return z ? 1 : -1;
        }
        // The subtraction gives ascending order. For example, values 3 and 7 give -4, so the first
        // view sorts earlier.
        return layoutParams.OooO0o0 - layoutParams2.OooO0o0;
    }
}

package com.ralmeren.ioscolorwidgets;

import android.view.View;

/** Told when a view was swiped away, to hide it. */
public interface DismissListener {
    void hideView(View view);
}

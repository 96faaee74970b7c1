package com.ralmeren.ioscolorwidgets;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/** Places a tab layout's selection indicator between two tabs at a position from 0 to 1. */
public interface IndicatorPositioner {
    void applyTabIndicatorBounds(TabLayout tabLayout, View fromTab, View toTab, float position, Drawable indicator);
}

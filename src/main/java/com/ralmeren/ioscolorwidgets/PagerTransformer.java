package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The carousel effect of the widget-design screens (1 calendar, 2 clock, 3 x-panel): the centred
 * page is drawn at full height and its neighbours shrink with their distance, 0.85 of the height
 * one page away.
 */
public class PagerTransformer implements ViewPager2.PageTransformer {
    public final Context context;
    public final int screen;

    public PagerTransformer(Context context, int screen) {
        this.context = context;
        this.screen = screen;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float r = 1 - Math.abs(position);
        page.setScaleY(0.85f + r * 0.15f);
    }
}

package com.ralmeren.ioscolorwidgets.modelclass;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the preview pagers: the page leaving moves and fades out the way it came,
 * the page arriving slides in from the other side.
 */
public class ReverseFastForwardTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
            page.setTranslationX(-position * page.getWidth() / 2f);
        }
    }
}

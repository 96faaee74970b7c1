/*
 * Feeds a ViewPager one full-size ImageView for each entry of PAGES. instantiateItem creates and
 * adds the view, and destroyItem removes it. The view itself serves as the page key, which
 * isViewFromObject checks by identity.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/** The five help pages, one picture each. */
public final class HelpPagerAdapter extends PagerAdapter {
    /**
     * The page count and order come from this array, so adding a drawable here adds a page.
     */
    private static final int[] PAGES = {R.drawable.help_1, R.drawable.help_2, R.drawable.help_3, R.drawable.help_4, R.drawable.help_5};
    public final Context context;
    public final Activity activity;

    public HelpPagerAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on every call rather than reused; FIT_CENTER scales the whole
        // picture to fit without cropping it.
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(PAGES[position]);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Feeds a ViewPager2 one CardFragment per entry of places, building each fragment from the place
 * at its position when the pager asks for it.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralmeren.ioscolorwidgets.modelclass.CardFragment;
import com.ralmeren.ioscolorwidgets.modelclass.Place;

import java.util.ArrayList;

/** The weather screen's preview pager: one CardFragment per place. */
public final class WeatherPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Callers fill this list, and the page count follows its size, so notify the adapter after
     * changing it or the pager shows stale pages.
     */
    public final ArrayList<Place> places = new ArrayList<>();

    public WeatherPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // CardFragment reads its place from its arguments, which only getInstance sets.
        return CardFragment.getInstance(places.get(position));
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
}

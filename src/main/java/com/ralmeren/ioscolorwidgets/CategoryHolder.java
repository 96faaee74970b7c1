/*
 * Builds the home catalogue: a two-column grid of section headers and preview tiles, plus six
 * category buttons. Each button gets a CategorySelectListener with its index, 0 to 5. catalogue
 * fills the rows through section and pairs. The grid's span lookup asks the adapter which rows are
 * headers, so those take the full width. Taps on previews go to a DispatchHolder built with this
 * fragment and 20.
 */
package com.ralmeren.ioscolorwidgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home "Widgets" page: six category buttons over the catalogue grid. The grid's positions are
 * the ones DispatchHolder.addposionof and CategorySelectListener know: a header at 0, 9, 18, 39,
 * 46 and 57, each followed by its previews in small / medium pairs.
 */
public class CategoryHolder extends Fragment {
    public ImageView allImage, lifeImage, clockImage, weatherImage, calendarImage, panelImage;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        allImage = view.findViewById(R.id.imgall);
        lifeImage = view.findViewById(R.id.imglife);
        clockImage = view.findViewById(R.id.imgclock);
        weatherImage = view.findViewById(R.id.imgweather);
        calendarImage = view.findViewById(R.id.imgcalendar);
        panelImage = view.findViewById(R.id.imgxpanel);
        recyclerView = view.findViewById(R.id.rv_widgets);

        // Array order sets each button's index: all 0, life 1, clock 2, weather 3, calendar 4,
        // xpanel 5.
        ImageView[] buttons = {allImage, lifeImage, clockImage, weatherImage, calendarImage, panelImage};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnClickListener(new CategorySelectListener(this, i));
        }

        final CategoryAdapter adapter = new CategoryAdapter(catalogue(), new DispatchHolder(this, 20));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers span both columns, so each section starts on a new row; previews take
                // one column each, so a small and medium pair share a row.
                return adapter.isHeader(position) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Grid rows in position order: a header title (string id) or a preview (drawable id). */
    private List<CategoryAdapter.Item> catalogue() {
        int ps = R.drawable.ic_home_photo_small, pm = R.drawable.ic_home_photo_medium;
        int xs = R.drawable.ic_home_xpanel_small, xm = R.drawable.ic_home_xpanel_medium;
        int cs = R.drawable.ic_home_clock_small, cm = R.drawable.ic_home_clock_medium;
        int ws = R.drawable.ic_home_weather_small, wm = R.drawable.ic_home_weather_medium;
        int ks = R.drawable.ic_home_calendar_small, km = R.drawable.ic_home_calendar_medium;
        List<CategoryAdapter.Item> items = new ArrayList<>();
        // Each section is one header plus 8, 8, 20, 6, 10 and 6 previews, which gives the header
        // positions 0, 0+9=9, 9+9=18, 18+21=39, 39+7=46 and 46+11=57; the grid ends at 64 rows.
        section(items, R.string.home_cat_all, ps, pm, xs, xm, cs, cm, ws, km);
        section(items, R.string.home_cat_life, ps, pm, cs, cm, ws, wm, ks, km);
        section(items, R.string.home_cat_clock, pairs(cs, cm, 10));
        section(items, R.string.home_cat_weather, pairs(ws, wm, 3));
        section(items, R.string.home_cat_calendar, pairs(ks, km, 5));
        section(items, R.string.home_cat_xpanel, pairs(xs, xm, 3));
        return items;
    }

    private static int[] pairs(int small, int medium, int designs) {
        // Alternates small and medium so each design fills one grid row; pairs(ws, wm, 3) gives
        // ws, wm, ws, wm, ws, wm.
        int[] previews = new int[designs * 2];
        for (int i = 0; i < previews.length; i++) {
            previews[i] = i % 2 == 0 ? small : medium;
        }
        return previews;
    }

    private static void section(List<CategoryAdapter.Item> items, int title, int... previews) {
        // Header Items carry preview 0 and preview Items carry title 0, which is the difference
        // CategoryAdapter.isHeader tests.
        items.add(new CategoryAdapter.Item(title, 0));
        for (int preview : previews) {
            items.add(new CategoryAdapter.Item(0, preview));
        }
    }
}

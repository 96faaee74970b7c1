/*
 * Shows three card pages in a ViewPager2 with a dot indicator below them. onCreateView reads a
 * Place from the arguments set by getInstance, sets side padding from the screen width and the
 * saved "SML" choice, and hands the Place to CardPagerAdapter, which builds CardFragment1 to
 * CardFragment3. A scale transformer shrinks the neighbouring pages, and a page-change callback
 * stores the selected index in the static currentPosition and redraws the dots through
 * setupIndicator.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import androidx.viewpager2.widget.ViewPager2.PageTransformer;
import com.ralmeren.ioscolorwidgets.R;

public class CardFragment extends Fragment {
    private static final String ARG_PLACE = "place";
    LinearLayout idiketer3;
    /**
     * Static, so it points to the pager of the most recently created view of this fragment; each
     * onCreateView overwrites it.
     */
    public static  ViewPager2 viewPager;
    /**
     * Set on every page selection and once at the end of onCreateView; with three pages it stays
     * between 0 and 2.
     */
    public static int currentPosition;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_card_container, container, false);
        viewPager = (ViewPager2) view.findViewById(R.id.viewPager1010);

        idiketer3=view.findViewById(R.id.idiketer3);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Fills displayMetrics with the default display's pixel size; getActivity() must be
        // non-null here, so the fragment has to be attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Side padding depends on the screen width bucket and the saved size choice
        int width = displayMetrics.widthPixels;
        // Buckets: below 700 px uses the _in dimens, 700 to 900 inclusive the plain ones, above
        // 900 the _up ones; SML 0, 1, 2 picks small, midum, long, and any other value leaves the
        // padding as it is. Example: width 1080 with SML 1 gives padding_midum_up on both sides.
        if (width >= 700 && width <=900) {
            // Rereads the saved choice into the shared PrefeManger.rvInt, falling back to 0
            // (small) when the key is absent.
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 1){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 2){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }
        }else if (width <700) {
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_in);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 1){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_in);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 2){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_in);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }

        }else if (width > 900){
            PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
            if (PrefeManger.rvInt == 0) {
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_small_up);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 1){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_midum_up);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }else if (PrefeManger.rvInt == 2){
                int dimensionInPixels = getResources().getDimensionPixelOffset(R.dimen.padding_long_up);
                viewPager.setPadding(dimensionInPixels, 0, dimensionInPixels, 0);
            }
        }
        // Needs the arguments set by getInstance; the same Place goes to every card page.
        Place place = getArguments().getParcelable(ARG_PLACE);
        CardPagerAdapter mCardAdapter = new CardPagerAdapter(getChildFragmentManager(), place);
        viewPager.setAdapter(mCardAdapter);
        ReverseFastForwardTransformer reverseFastForwardTransformer = new ReverseFastForwardTransformer();
        viewPager.setPageTransformer(reverseFastForwardTransformer);

        // With side padding and no clipping, the neighbouring pages draw into the padded strips
        // and peek in beside the current card.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        // The first child of ViewPager2 is its internal RecyclerView, so this turns off the
        // over-scroll glow at both ends.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer composite = new CompositePageTransformer();
        composite.addTransformer(new PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float v) {
                // v is the page's offset from the center: 0 for the current page, ±1 for a
                // neighbour. Example: v=0 gives scale 1.0, v=0.5 gives 0.925, v=±1 gives 0.85.
                float r = 1 - Math.abs(v);
                view.setScaleY(0.85f + r * 0.15f);
            }
        });
        viewPager.setPageTransformer(composite);

        viewPager.registerOnPageChangeCallback(new OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the static position in step before redrawing the dots.
                currentPosition = position;
                setupIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        // Seeds the position with the pager's current item right after setup.
        currentPosition = viewPager.getCurrentItem();

        return view;
    }

    /**
     * Inner, not static, so its constructor can tie the adapter to this fragment's lifecycle.
     */
    public class CardPagerAdapter extends FragmentStateAdapter {
        private Place place;

        public CardPagerAdapter(FragmentManager fragmentManager, Place place) {
            super(fragmentManager, getLifecycle()); // One instance of FragmentManager (connected to the child Fragment FragmentManager)
            this.place = place;
        }

        @Override
        public Fragment createFragment(int position) {
            // Positions 0, 1 and 2 map to CardFragment1, CardFragment2 and CardFragment3, each
            // given the same Place.
            switch (position) {
                case 0:
                    return CardFragment1.newInstance(place);
                case 1:
                    return CardFragment2.newInstance(place);

                case 2:
                    return CardFragment3.newInstance(place);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }


    /**
     * Stores the Place under the "place" key that onCreateView reads back, so instances should be
     * made here.
     */
    public static CardFragment getInstance(Place place) {
        CardFragment cardFragment = new CardFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE, place);
        cardFragment.setArguments(args);
        return cardFragment;
    }


    TextView dots[];
    /**
     * Rebuilds all three dots on each call: clears the container, adds three bullet TextViews in
     * ggg1, then colors the one at position with ggg2. position must be 0 to 2 or the array index
     * fails; with no container, nothing is drawn.
     */
    public void setupIndicator(int position) {
        dots=new TextView[3];

        if (idiketer3 != null){
        idiketer3.removeAllViews();
        for (int i=0; i<dots.length;i++){
            dots[i]=new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.ggg1));
            idiketer3.addView(dots[i]);
        }
        for (int i=0; i<dots.length;i++) {
            dots[i].setTextColor(getResources().getColor(R.color.ggg1));
        }

        dots[position].setTextColor(getResources().getColor(R.color.ggg2));
        }else {
            String f = SplashScreenActivity.appName;
        }
    }
}

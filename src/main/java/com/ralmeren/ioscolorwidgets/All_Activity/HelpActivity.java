/*
 * Shows a paged help guide: a ViewPager backed by HelpPagerAdapter, a row of five dot indicators,
 * and a back arrow and OK button that share HelpNavigationListener with codes 0 and 1. The dots
 * are drawn for page 0 at creation, and a HelpPageChangeListener given this screen is attached to
 * page changes. updatePageIndicator is public and takes the selected position, so it can be called
 * from outside this class.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.HelpNavigationListener;
import com.ralmeren.ioscolorwidgets.HelpPageChangeListener;
import com.ralmeren.ioscolorwidgets.HelpPagerAdapter;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class HelpActivity extends BaseActivity {
    public ViewPager pager;
    public TextView[] pageDots;
    public LinearLayout dotsContainer;
    public TextView okButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.mFirebaseAnalytics.logEvent("HelpActivity_onCreate", new Bundle());
        setContentView(R.layout.activity_help);
        pager = findViewById(R.id.viewpajerr);
        TextView methodTextView = findViewById(R.id.methodd);
        ImageView backArrowImageView = findViewById(R.id.imgrt11);
        dotsContainer = findViewById(R.id.idiketer);
        okButton = findViewById(R.id.okbutton);

        backArrowImageView.setOnClickListener(new HelpNavigationListener(this,0));
        okButton.setOnClickListener(new HelpNavigationListener(this,1));

        HelpPagerAdapter adapter = new HelpPagerAdapter(this,this);
        pager.setAdapter(adapter);
        // Draws the dots before the page listener is attached, so the indicator is correct before
        // the first swipe.
        updatePageIndicator(0);
        pager.setOnPageChangeListener(new HelpPageChangeListener(this));
    }
    /**
     * Rebuilds the indicator from scratch on each call: it clears the container, adds five new
     * gray dots, then colours the one at position. position must be 0 to 4, or the last line
     * throws ArrayIndexOutOfBoundsException; for example position 2 highlights the third dot. The
     * count is fixed at five whatever the adapter's page count.
     */
    public void updatePageIndicator(int position) {
        pageDots = new TextView[5];
        // Without clearing, each call would append five more dots to the row.
        dotsContainer.removeAllViews();
        for (int i = 0; i < pageDots.length; i++) {
            pageDots[i] = new TextView(this);
            // The HTML entity renders as a bullet character, so each dot is a text glyph rather
            // than a drawable.
            pageDots[i].setText(Html.fromHtml("&#8226"));
            // Size is in scaled pixels, the default unit of setTextSize(float).
            pageDots[i].setTextSize(35); // Set the desired size
            pageDots[i].setTextColor(getResources().getColor(R.color.ggg1));


            dotsContainer.addView(pageDots[i]);
        }
        // Applied after the loop so the selected dot overrides the gray set for all five.
        pageDots[position].setTextColor(getResources().getColor(R.color.ggg2));
    }
    public void onBackPressed() {
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HelpActivity_onBackPressed");
        super.onBackPressed();
        finish();
    }
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "HelpActivity_onResume");
    }
}

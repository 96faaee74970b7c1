/*
 * Hosts a screen with a RecyclerView, a progress bar and a not-found layout, and fills them by
 * starting a MediaLoaderTask in the background. A loader runs with an ImageGetterHolder in mode 0
 * from onCreate and another in mode 1 from every onResume. Because onResume follows onCreate on
 * first start, two tasks run at launch, and each later return to the screen starts a fresh load. A
 * static activityInstance exposes the live screen to other classes while it exists.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.ActivityNavClickListener;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.ImageGetterHolder;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.MediaGridAdapter;
import com.ralmeren.ioscolorwidgets.MediaLoaderTask;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class All_img_getActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no screen of this type is
     * alive.
     */
    public static All_img_getActivity activityInstance;
    // The loaders hold their holders weakly; the screen keeps them, so results arrive while it lives.
    public final ImageGetterHolder[] holders = new ImageGetterHolder[2];
    public ImageView folderButton, closeButton;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout notFoundLayout;
    public MediaGridAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed(), which has already begun finishing the screen, so
        // any ad appears over whatever screen is shown next.
        InterstitialAdManager.showInterstitialIfReady(this);
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "All_img_getActivity_onBackPressed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_img_get);
        InterstitialAdManager.showInterstitialIfReady(this);
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "All_img_getActivity_onCreate");
        activityInstance = this;
        closeButton = findViewById(R.id.imgclose);
        folderButton = findViewById(R.id.imagfolder);
        recyclerView = findViewById(R.id.recview_allimg);
        notFoundLayout = findViewById(R.id.notfaund);
        progressBar = findViewById(R.id.progressBar);

        // The second constructor argument selects what each listener does: 0 for the folder button
        // and 1 for the close button.
        folderButton.setOnClickListener(new ActivityNavClickListener(this,0));

        closeButton.setOnClickListener(new  ActivityNavClickListener(this,1));

        // The bar is shown before each load starts; hiding it is left to the loader's holder.
        progressBar.setVisibility(View.VISIBLE);
        new MediaLoaderTask(All_img_getActivity.this, new ImageGetterHolder(this,0)).execute();
    }
    public void onResume() {
        super.onResume();
        // The bar is shown again on every return to the screen, since each resume starts a new
        // mode-1 load.
        progressBar.setVisibility(View.VISIBLE);
        new MediaLoaderTask(All_img_getActivity.this, new ImageGetterHolder(this,1)).execute();
    }
    public void onDestroy() {
        // The reference is cleared only while it still points to this instance, so an older screen
        // being destroyed cannot null out a newer one that onCreate has since stored.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}

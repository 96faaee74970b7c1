/*
 * Shows an album list screen that starts one MediaLoaderTask from onCreate and passes it an
 * ActivityHolder wrapping this screen, with the progress bar visible while the task runs. Unlike
 * the image screen, returning to this one does not reload: onResume only logs an analytics event.
 * The close button gets an ActionClickListener with action code 4. A static activityInstance
 * points to the live screen and is cleared on destroy only if it still refers to this instance.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeren.ioscolorwidgets.ActionClickListener;
import com.ralmeren.ioscolorwidgets.ActivityHolder;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.MediaGridAdapter;
import com.ralmeren.ioscolorwidgets.MediaLoaderTask;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class AllfolderGetActivity extends BaseActivity {
    public RecyclerView albumRecyclerView;
    public GridLayoutManager layoutManager;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public static AllfolderGetActivity activityInstance;
    public MediaGridAdapter adapter;
    public LinearLayout notFoundLayout;

    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAdManager.showInterstitialIfReady(this);
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "AllfolderGetActivity_onBackPressed");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdManager.showInterstitialIfReady(this);
        // Logs through the analytics instance directly with an empty Bundle, while the other
        // events in this class go through AnalyticsLogger.
        MainApplication.mFirebaseAnalytics.logEvent("AllfolderGetActivity_onCreate", new Bundle());
        setContentView(R.layout.activity_allfolder_get);
        activityInstance=this;
        albumRecyclerView = findViewById(R.id.rcv_album);
        closeButton = findViewById(R.id.imagclocse);
        notFoundLayout = findViewById(R.id.notfaund);
        progressBar = findViewById(R.id.progressBar);

        closeButton.setOnClickListener(new ActionClickListener(this,4));

        progressBar.setVisibility(View.VISIBLE);
        // The only load for this screen, so the album list reflects the state at creation until
        // the screen is recreated.
        new MediaLoaderTask(AllfolderGetActivity.this, new ActivityHolder(this)).execute();
    }
    public void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "AllfolderGetActivity_onResume");
    }
    public void onDestroy() {
        // The reference is left alone if another instance has already replaced it.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
}

/*
 * Opens an image for cropping. The image path comes from the "outputPath" extra, and Glide loads
 * it as a Bitmap into a CropLoadTarget tied to this screen, with both the memory and disk caches
 * bypassed so the file is read fresh each time. The crop view uses free-form mode, and four
 * buttons (left, right, done, close) share CropClickListener with codes 0 to 3.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.isseiaoki.simplecropview.CropImageView;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.CropClickListener;
import com.ralmeren.ioscolorwidgets.CropLoadTarget;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

public class Crop_Activity extends BaseActivity {
    public CropImageView cropImageView;
    public Crop_Activity activityInstance;
    /**
     * The initial fallbackPath value lasts only until onCreate overwrites it with the "123" extra,
     * which yields null when that extra is absent.
     */
    public String outputPath, fallbackPath ="333";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        InterstitialAdManager.showInterstitialIfReady(this);

        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Crop_Activity_onCreate");
        activityInstance = this;
        // Null when the extra is missing, in which case Glide has no source to load.
        outputPath = getIntent().getStringExtra("outputPath");
        fallbackPath = getIntent().getStringExtra("123");
        cropImageView = findViewById(R.id.crop_image_view);
        ImageView closeButton, doneButton, leftArrow, rightArrow;
        closeButton = findViewById(R.id.back_close);
        doneButton = findViewById(R.id.imgdone);
        leftArrow = findViewById(R.id.imgleft);
        rightArrow = findViewById(R.id.imgrigth);
        // Skipping both caches means a file rewritten at the same path is decoded again instead of
        // an earlier cached bitmap being reused.
        Glide.with(this)
                .asBitmap()
                .load(outputPath)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(new CropLoadTarget(this));
        // FREE lets the crop frame take any aspect ratio.
        cropImageView.setCropMode(CropMode.FREE);
        // Listeners are attached through new findViewById lookups, so the local button variables
        // found above are not used for this.
        findViewById(R.id.imgleft).setOnClickListener(new CropClickListener(this, 0));
        findViewById(R.id.imgrigth).setOnClickListener(new CropClickListener(this, 1));
        findViewById(R.id.imgdone).setOnClickListener(new CropClickListener(this, 2));
        findViewById(R.id.back_close).setOnClickListener(new CropClickListener(this, 3));
    }
}

/*
 * Shows a chosen photo in one of three widget preview cards, small, medium or long, and lets the
 * user pick a photo and pin a home-screen widget of the size on show. Intent extras pick the card
 * and store the size under the "SML" preference key. A file path passed in is kept in the static
 * outPutfile, decoded into a downsampled static bitmap, and drawn into every preview through
 * Glide. Taps go to PhotoClickListener with action codes 0 to 4. Request code 101 drives the media
 * and notification permission chain that ends by opening All_img_getActivity with code 100. Code
 * 108 checks ShortcutPermission and pins the widget for each visible card.
 */
package com.ralmeren.ioscolorwidgets.All_Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.ralmeren.ioscolorwidgets.R;
import com.ralmeren.ioscolorwidgets.Widgets.LongWidget;
import com.ralmeren.ioscolorwidgets.Widgets.Small_Widget;
import com.ralmeren.ioscolorwidgets.Widgets.mediumWidget;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.ads.MyMoreGetData.Moreapp_data_widget;
import com.ralmeren.ioscolorwidgets.ads.MyOnliegetdata.GetadsKeyOnline;
import com.ralmeren.ioscolorwidgets.AdConfig;
import com.ralmeren.ioscolorwidgets.PermissionRationaleHelper;
import com.ralmeren.ioscolorwidgets.InterstitialAdManager;
import com.ralmeren.ioscolorwidgets.PhotoClickListener;
import com.ralmeren.ioscolorwidgets.MoreAppClickListener4;
import com.ralmeren.ioscolorwidgets.NativeAdLoadListener;
import com.ralmeren.ioscolorwidgets.PermissionDialog;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;
import com.ralmeren.ioscolorwidgets.BaseActivity;
import com.ralmeren.ioscolorwidgets.WidgetPinner;
import com.ralmeren.ioscolorwidgets.AnalyticsLogger;
import com.ralmeren.ioscolorwidgets.ActivityAdListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Static fields carry the photo path, the decoded bitmap, the permission flag and the live
 * instance. They outlive any one activity, so onBackPressed and onResume clear the photo fields by
 * hand.
 */
public class Photo_Activity extends BaseActivity {
    /**
     * Which of these cards is VISIBLE is the only record of the chosen size once onCreate ends.
     * The 108 result branches read it to decide which widget to pin.
     */
    public CardView smallCard, mediumCard, longCard;
    /**
     * Read in onResume. When true it sends the user to HomeActivity, clears itself and drops the
     * stored photo.
     */
    public static boolean openHomeOnResume = false;
    public RelativeLayout sizeLayout;
    public RelativeLayout addLayout;
    public ImageView backImage, smallImage, longImage, mediumImage;
    public LinearLayout uploadPicLayout, addWidgetsLayout;
    public TextView sizeText;
    /**
     * Set in every onCreate and cleared in onDestroy only while it still points at the same
     * activity. onBackPressed finishes the activity through it.
     */
    public static Photo_Activity instance;
    /**
     * Downsampled decode of outPutfile from the "222" path. It stays null when no path was given
     * or decoding failed.
     */
    public static Bitmap bitmap = null;
    /**
     * Path taken from the "outputPath_1" extra. The preview Glide loads in onCreate read it only
     * when it is non-null.
     */
    public static String outPutfile = null;
    /**
     * Set to true before each permission request and rationale in this class, and no code here
     * sets it back to false. While it is true, every onResume sets
     * AppOpenManagerNew_Widget.isShowingAd.
     */
    public static boolean isPermission = false;
    /**
     * Holds the dialog built by showdailogpremition, so code outside that method can reach the
     * open dialog.
     */
    public static Dialog permissionDialog = null;

    /**
     * Container that either the more-app banner view or the native ad is placed into.
     */
    public FrameLayout adFrame;

    /**
     * super.onBackPressed() runs first and begins finishing. The interstitial check and the
     * analytics event run after it. Clearing outPutfile and bitmap afterwards means the next
     * Photo_Activity starts with no photo carried over through the statics.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        InterstitialAdManager.showInterstitialIfReady(this);
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onBackPressed");
        // instance is static, so this finishes whichever Photo_Activity last ran onCreate and has
        // not yet been destroyed.
        instance.finish();
        outPutfile = null;
        bitmap = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // An interstitial may be shown as soon as the screen is created, before the views are
        // bound.
        InterstitialAdManager.showInterstitialIfReady(this);
        MainApplication.mFirebaseAnalytics.logEvent("Photo_Activity_onCreate", new Bundle());
        // Called before the static rvSp, rvInt and rvspEditor preference fields are used below.
        PrefeManger.getpos(this);
        // Assigned before any listener is built, so code reaching the activity through the static
        // field sees this screen.
        instance = this;
        backImage = findViewById(R.id.imgback);
        uploadPicLayout = findViewById(R.id.uplordpic);
        sizeText = findViewById(R.id.smltext);
        sizeLayout = findViewById(R.id.loutsize);
        addWidgetsLayout = findViewById(R.id.addwidgets);
        smallImage = findViewById(R.id.imgview);
        longImage = findViewById(R.id.imgview_long);
        mediumImage = findViewById(R.id.imgview_midum);
        smallCard = findViewById(R.id.imgviewcard);
        mediumCard = findViewById(R.id.imgview_midumcard);
        longCard = findViewById(R.id.imgview_longcard);


        // Only an intent carrying extras is read. Without extras no card is made visible here, and
        // the cards keep their layout visibility.
        Intent intent1 = getIntent();
        if (intent1 != null && intent1.getExtras() != null) {
            int click = intent1.getIntExtra("click", 0);
            // The "123" extra picks the path: "000" chooses small or medium from "click", and
            // "222" loads a photo file and restores the saved size. The two checks are separate
            // ifs, so any other value skips both.
            String filterNo = intent1.getStringExtra("123");
            if (filterNo.equals("000")) {

                // click 0 selects small and stores 0 under "SML". Any other click value, for
                // example 2, selects medium and stores 1. The "000" path never selects long.
                if (click == 0) {
                    PrefeManger.rvSp.getInt("SML", 0);
                    PrefeManger.rvInt = 0;
                    // apply() writes the size asynchronously, and rvInt is set directly so the
                    // in-memory value matches at once.
                    PrefeManger.rvspEditor.putInt("SML", 0);
                    PrefeManger.rvspEditor.apply();
                    sizeText.setText(getResources().getString(R.string.Small_));
                    smallCard.setVisibility(View.VISIBLE);
                } else {
                    PrefeManger.rvSp.getInt("SML", 1);
                    PrefeManger.rvInt = 1;
                    PrefeManger.rvspEditor.putInt("SML", 1);
                    PrefeManger.rvspEditor.apply();
                    sizeText.setText(getResources().getString(R.string.Medium__));
                    mediumCard.setVisibility(View.VISIBLE);
                }
            }
            if (filterNo.equals("222")) {
                String outputPath = intent1.getStringExtra("outputPath_1");
                // Saved even when null, which also clears any path left by an earlier screen.
                outPutfile = outputPath;
                if (outputPath != null) {
                    Bitmap decodedBitmap = null;
                    FileInputStream fileInputStream = null;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the image bounds into options without
                        // allocating pixels. Its stream is closed because a fresh stream is needed
                        // for the real decode.
                        options.inJustDecodeBounds = true;
                        fileInputStream = new FileInputStream(outPutfile);
                        BitmapFactory.decodeStream(fileInputStream, null, options);
                        fileInputStream.close();
                        int imageHeight = options.outHeight;
                        int imageWidth = options.outWidth;
                        // Halve the sample size until the image is close to 100px on its shorter side
                        int inSampleSize = 1;
                        // Worked example: a 1000x800 image halves to 500x400. The loop moves
                        // inSampleSize from 1 to 2, 4 and 8, then stops because 500/8 is 62, below
                        // 100, so the decode is 125x100. A 150x90 image halves to 75x45, the loop
                        // never runs and the sample stays 1.
                        if (imageHeight > 100 || imageWidth > 100) {
                            int halfHeight = imageHeight / 2;
                            int halfWidth = imageWidth / 2;
                            while (halfHeight / inSampleSize >= 100 && halfWidth / inSampleSize >= 100) {
                                inSampleSize *= 2;
                            }
                        }
                        options.inSampleSize = inSampleSize;
                        // inJustDecodeBounds must go back to false, or the second decode would
                        // again return no bitmap and only fill the bounds.
                        options.inJustDecodeBounds = false;
                        // The stream is reopened because the bounds pass already consumed and
                        // closed the first one.
                        fileInputStream = new FileInputStream(outPutfile);
                        decodedBitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    } finally {
                        // Closes whichever stream the variable last referred to. An exception is
                        // caught and printed, so decoding failures leave decodedBitmap null
                        // instead of stopping onCreate.
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                    bitmap = decodedBitmap;
                }
                // Restores the size saved by an earlier "000" visit, defaulting to 0 (small). Only
                // 0, 1 and 2 change card visibility, and 2 is the only path that shows the long
                // card.
                PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
                if (PrefeManger.rvInt == 0) {
                    sizeText.setText(getResources().getString(R.string.Small_));
                    smallCard.setVisibility(View.VISIBLE);
                    longCard.setVisibility(View.GONE);
                    mediumCard.setVisibility(View.GONE);
                } else if (PrefeManger.rvInt == 1) {
                    sizeText.setText(getResources().getString(R.string.Medium__));
                    smallCard.setVisibility(View.GONE);
                    longCard.setVisibility(View.GONE);
                    mediumCard.setVisibility(View.VISIBLE);
                } else if (PrefeManger.rvInt == 2) {
                    sizeText.setText(getResources().getString(R.string.Long_));
                    smallCard.setVisibility(View.GONE);
                    longCard.setVisibility(View.VISIBLE);
                    mediumCard.setVisibility(View.GONE);
                }
            }
        }


        // Top margins are in raw pixels, tiered by screen width. Below 700 px: small 50, long 10,
        // medium 50. From 700 to 900 px: 250, 200, 250. Above 900 px: 300 for all three. A 720 px
        // wide screen takes the middle tier.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int mediumTopMargin;
        if (width < 700) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) smallCard.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, 50, layoutParams1.rightMargin, layoutParams1.bottomMargin);
            smallCard.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) longCard.getLayoutParams();
            layoutParams3.setMargins(layoutParams3.leftMargin, 10, layoutParams3.rightMargin, layoutParams3.bottomMargin);
            longCard.setLayoutParams(layoutParams3);
            mediumTopMargin = 50;
        } else if (width >= 700 && width <= 900) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) smallCard.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, 250, layoutParams1.rightMargin, layoutParams1.bottomMargin);
            smallCard.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) longCard.getLayoutParams();
            layoutParams3.setMargins(layoutParams3.leftMargin, 200, layoutParams3.rightMargin, layoutParams3.bottomMargin);
            longCard.setLayoutParams(layoutParams3);
            mediumTopMargin = 250;

        } else {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) smallCard.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, 300, layoutParams1.rightMargin, layoutParams1.bottomMargin);
            smallCard.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) longCard.getLayoutParams();
            layoutParams3.setMargins(layoutParams3.leftMargin, 300, layoutParams3.rightMargin, layoutParams3.bottomMargin);
            longCard.setLayoutParams(layoutParams3);
            mediumTopMargin = 300;
        }


        // The medium card's margin is applied once after the tier is chosen, using mediumTopMargin
        // set in each branch.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mediumCard.getLayoutParams();
        params.setMargins(params.leftMargin, mediumTopMargin, params.rightMargin, params.bottomMargin);
        mediumCard.setLayoutParams(params);


        // Each clickable view gets the same listener class with its own action code: 0 for the
        // size row, 1 for back, 2 for upload, 3 for add widgets.
        sizeLayout.setOnClickListener(new PhotoClickListener(this, 0));
        // Whichever card is visible, the same file is loaded into all three previews with full
        // disk caching and a white placeholder. With no outPutfile, the images keep their layout
        // content.
        if (smallCard.getVisibility() == View.VISIBLE) {
            if (Photo_Activity.outPutfile != null) {
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(smallImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(longImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(mediumImage);
            }
        }
        if (mediumCard.getVisibility() == View.VISIBLE) {
            if (Photo_Activity.outPutfile != null) {
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(smallImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(longImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(mediumImage);
            }
        }
        if (longCard.getVisibility() == View.VISIBLE) {
            if (Photo_Activity.outPutfile != null) {
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(smallImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(longImage);
                Glide.with(this).load(Photo_Activity.outPutfile).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.white).into(mediumImage);
            }
        }

        backImage.setOnClickListener(new PhotoClickListener(this, 1));
        uploadPicLayout.setOnClickListener(new PhotoClickListener(this, 2));
        addWidgetsLayout.setOnClickListener(new PhotoClickListener(this, 3));

        // addLayout is the wrapper that is hidden when photoNativeGoogleShow is not "yes". adFrame
        // is the frame the ad content goes into.
        addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);
        // Only when photoNativeGoogleShow is "yes" is anything shown. It is either the more-app
        // banner when onlyShowMoreAppNativeBanner is "yes" and the list has entries, or a native ad
        // when online. If the list is empty, add_lay stays visible with nothing placed in it.
        if (AdConfig.photoNativeGoogleShow.equals("yes")) {
            if (AdConfig.onlyShowMoreAppNativeBanner.equals("yes")) {
                List<Moreapp_data_widget> moreappList = GetadsKeyOnline.moreapp_list;
                if (moreappList != null && moreappList.size() > 0) {
                    showMoreAppBanner();
                }
            } else if (AdConfig.isOnline(Photo_Activity.this)) {
                loadNativeAd(adFrame, AdConfig.lifeNativeBannerId);
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Expects a non-empty GetadsKeyOnline.moreapp_list, which the caller in onCreate checks. The
     * view is inflated without a parent and then attached to adFrame.
     */
    public final void showMoreAppBanner() {
        View view = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
        ImageView appIcon = view.findViewById(R.id.app_icon);
        TextView appName = view.findViewById(R.id.app_title);
        TextView appDescription = view.findViewById(R.id.app_des);
        Button button = view.findViewById(R.id.button_action);


        // Clearing the frame first keeps only one banner in it when this runs again.
        adFrame.removeAllViews();
        adFrame.addView(view);

        // The shared index is advanced before use and wraps to 0 when it reaches the list size.
        // With 3 entries and the index at 2, it becomes 3 and then 0. Since the index lives in
        // AdConfig, the rotation continues across screens.
        AdConfig.moreAppIndex++;
        if (GetadsKeyOnline.moreapp_list.size() == AdConfig.moreAppIndex) {
            AdConfig.moreAppIndex = 0;
        }
        int index = AdConfig.moreAppIndex;
        // Glide refuses to start a load for a destroyed activity, so the icon load is skipped
        // then. The text fields are still filled.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(GetadsKeyOnline.moreapp_list.get(index).getAppIcon())
                    .into(appIcon);
        }

        appName.setText(GetadsKeyOnline.moreapp_list.get(index).getAppName());
        appDescription.setText(GetadsKeyOnline.moreapp_list.get(index).getAppDescription());

        button.setText("Install");

        // The whole banner and the button each get a click listener carrying the same entry index,
        // told apart by the last argument, 0 or 1.
        view.setOnClickListener(new MoreAppClickListener4(this, index, 0));

        button.setOnClickListener(new MoreAppClickListener4(this, index, 1));
    }


    /**
     * The native ad and the container go to NativeAdLoadListener, and ad events go to
     * ActivityAdListener with code 3. The maximum content rating from AdConfig is sent as an AdMob
     * network extra on the request.
     */
    public final void loadNativeAd(FrameLayout adViewContainer, String adId) {
        AdLoader adLoader = new AdLoader.Builder(this, adId)
                .forNativeAd(new NativeAdLoadListener(this, adViewContainer))
                .withAdListener(new ActivityAdListener(this, 3))
                .build();

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdConfig.maxAdContentRating);

        adLoader.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    /**
     * On API 33+ both READ_MEDIA_VIDEO and READ_MEDIA_IMAGES must be granted. Below that, both
     * read and write external storage are required.
     */
    public final boolean isMediaPermissionGranted() {
        // On API 33 and above the method returns inside the first branch, so the legacy storage
        // permissions are never checked there.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
            return granted;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }
        return granted;
    }

    /**
     * The isShowingAd flag is set before another app is launched. If no app handles the URL, a
     * second ACTION_VIEW intent for the same URL is built and started once more, and a second
     * failure is only printed.
     */
    public final void openUrl(Context context, String url) {
        AppOpenManagerNew_Widget.isShowingAd = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse(url));
            try {
                context.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing below API 33, where POST_NOTIFICATIONS does not exist. It shares request code
     * 101 with the media request, so its answer arrives in the same branch of
     * onRequestPermissionsResult.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermission = true;
            AppOpenManagerNew_Widget.isShowingAd = true;
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
        }
    }

    /**
     * Both branches request two permissions under code 101: video and images on API 33 and above,
     * read and write external storage below it. Both set isPermission before the system prompt
     * appears.
     */
    public final void requestMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermission = true;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES}, 101);
        } else {
            isPermission = true;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    /**
     * The home jump clears openHomeOnResume right after starting HomeActivity, so it happens once
     * per setting of the flag. The custom toast and the clearing of the stored photo go with it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent(MainApplication.mFirebaseAnalytics, "Photo_Activity_onResume");
        if (openHomeOnResume) {
            startActivity(new Intent(Photo_Activity.this, HomeActivity.class));
            openHomeOnResume = false;
            showtostcustom(this, getString(R.string.Widget_add));
            outPutfile = null;
            bitmap = null;
        }
        if (isPermission) {
            AppOpenManagerNew_Widget.isShowingAd = true;
        }
    }

    /**
     * Inflates custom_toast_layout into a short Toast anchored at the bottom, 300 px up from the
     * edge.
     */
    public final void showtostcustom(Context context, String message) {
        LayoutInflater layoutInflater;
        View view;
        TextView textView;
        Toast toast = new Toast(context);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.custom_toast_layout, null);
        textView = view.findViewById(R.id.textView);
        textView.setText(message);
        toast.setGravity(Gravity.BOTTOM, 0, 300);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Pinning needs API 26 or above, and below that nothing happens. With no AppWidgetManager, or
     * a launcher that cannot pin, a toast is shown instead. The broadcast PendingIntent gets
     * FLAG_IMMUTABLE on API 31 and above, where a mutability flag is required.
     */
    public final void pinSmallWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName provider = new ComponentName(this, Small_Widget.class);
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported()) {
                showtostcustom(this, getString(R.string.Cansupported));
            } else {
                WidgetPinner.pinWidget(appWidgetManager, provider, PendingIntent.getBroadcast(this, 0, new Intent(this, Small_Widget.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    /**
     * Same steps as pinSmallWidget, targeting the mediumWidget provider.
     */
    public final void pinMediumWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName provider = new ComponentName(this, mediumWidget.class);
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported()) {
                showtostcustom(this, getString(R.string.Cansupported));
            } else {
                WidgetPinner.pinWidget(appWidgetManager, provider, PendingIntent.getBroadcast(this, 0, new Intent(this, mediumWidget.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    /**
     * Same steps as pinSmallWidget, targeting the LongWidget provider.
     */
    public final void pinLongWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = getSystemService(AppWidgetManager.class);
            ComponentName provider = new ComponentName(this, LongWidget.class);
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported()) {
                showtostcustom(this, getString(R.string.Cansupported));
            } else {
                WidgetPinner.pinWidget(appWidgetManager, provider, PendingIntent.getBroadcast(this, 0, new Intent(this, LongWidget.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    /**
     * A 101 result re-checks media access. If granted, API 33 and above ask for notifications when
     * they are missing, and otherwise All_img_getActivity opens with code 100. If not granted, the
     * media request is made again. A 108 result pins a widget only when ShortcutPermission.check
     * does not report PERMISSION_DENIED.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101) {
            if (isMediaPermissionGranted()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!hasNotificationPermission()) {
                        requestNotificationPermission();
                    } else {
                        startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                    }
                } else {
                    startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                }
            } else {
                requestMediaPermissions();
            }
        } else if (requestCode == 108) {
            if (ShortcutPermission.check(this) == ShortcutPermission.PERMISSION_DENIED) {
                new PermissionDialog(5).showDialog(this, this);
            } else {
                // Each visible card sets Weather_Activity.widgetSize, 11, 12 or 13, just before
                // its pin request. If several cards were visible, each would be pinned and the
                // last value set would remain.
                if (smallCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 11;
                    pinSmallWidget();
                }
                if (mediumCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 12;
                    pinMediumWidget();
                }
                if (longCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 13;
                    pinLongWidget();
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted before the user answered, so
        // nothing is done.
        if (requestCode == 101) {
            if (grantResults.length == 0) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both media permissions were granted. Notification permission is asked next if
                // missing. Otherwise the picker opens.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (!hasNotificationPermission()) {
                        requestNotificationPermission();
                    } else {
                        startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                    }
                    return;
                }
                // grantResults[0] is the first permission of whichever request used code 101. For the
                // media request that is READ_MEDIA_VIDEO, and for the notification request it is
                // POST_NOTIFICATIONS. So a granted notification prompt, which has a single result,
                // also opens the picker here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                    return;
                }
                // shouldShowRequestPermissionRationale is false both before the first ask and
                // after the user blocks further prompts. Its values decide between re-asking,
                // opening the picker and showing the rationale helper.
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                boolean shouldShowRequestPermissionRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                boolean shouldShowRequestPermissionRationale3 = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                // With no rationale for either media permission, a granted media state leads
                // nowhere if notifications are already granted. If notifications are missing, it
                // re-asks when the notification rationale is set and opens the picker when it is
                // not. Media still denied goes to PermissionRationaleHelper.
                if (!shouldShowRequestPermissionRationale && !shouldShowRequestPermissionRationale2) {
                    if (isMediaPermissionGranted()) {
                        if (hasNotificationPermission()) {
                            return;
                        }
                        if (shouldShowRequestPermissionRationale3) {
                            requestNotificationPermission();
                            return;
                        }
                        startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                        return;
                    }
                    isPermission = true;
                    PermissionRationaleHelper.showRationale(this, this);
                    return;
                }
                // Reached when a media rationale is still allowed. If media access is in fact
                // granted, notifications are asked next or the picker opens. Otherwise control
                // drops to the custom permission dialog.
                if (isMediaPermissionGranted()) {
                    if (!hasNotificationPermission()) {
                        requestNotificationPermission();
                        return;
                    }
                    startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                    return;
                }
            } else {
                // Below API 33 the only request in this class using code 101 asks for read and
                // write storage together, so two results are expected.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, All_img_getActivity.class), 100);
                    return;
                }
                // No rationale for either storage permission leads to the rationale helper.
                // Otherwise control falls through to the custom permission dialog.
                boolean shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean shouldShowRequestPermissionRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale && !shouldShowRequestPermissionRationale2) {
                    isPermission = true;
                    PermissionRationaleHelper.showRationale(this, this);
                    return;
                }
            }
            // Shared fallback for denials that may still be asked again. The flag is set and the
            // in-app permission dialog is shown.
            AppOpenManagerNew_Widget.isShowingAd = true;
            showdailogpremition(this);
        } else if (requestCode == 108) {
            // Same 108 handling as in onActivityResult, so a permission answer and an activity
            // result both lead to the same pin flow.
            if (ShortcutPermission.check(this) == ShortcutPermission.PERMISSION_DENIED) {
                new PermissionDialog(5).showDialog(this, this);
            } else {
                if (smallCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 11;
                    pinSmallWidget();
                }
                if (mediumCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 12;
                    pinMediumWidget();
                }
                if (longCard.getVisibility() == View.VISIBLE) {
                    Weather_Activity.widgetSize = 13;
                    pinLongWidget();
                }
            }
        }
    }

    /**
     * Always false below API 33, where the permission is not checked at all. The callers in this
     * class use it only on API 33 and above.
     */
    public final boolean hasNotificationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public final void showdailogpremition(Context context) {


        // The dialog cannot be cancelled, so only its own views close it. Its window is full
        // width, wraps its content, sits in the centre and has a transparent background.
        permissionDialog = new Dialog(context, R.style.BottomSheetDialogTheme);

        permissionDialog.setContentView(R.layout.parmision1);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.setCancelable(false);
        permissionDialog.getWindow().setGravity(Gravity.CENTER);
        permissionDialog.show();
        LinearLayout lout = permissionDialog.findViewById(R.id.loutallow);
        // The allow row is handed to PhotoClickListener with action code 4.
        lout.setOnClickListener(new PhotoClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        // Cleared only when the field still points at this activity, so an older instance being
        // destroyed does not wipe the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}

/*
 * Click handler for the settings menu rows, where index chooses the action. 0 opens language
 * selection and reapplies the saved language, 1 opens this app's store page, 2 shares a store link
 * as plain text, 3 opens a blog page, and any other value opens the feedback screen. Cases 1 to 3
 * set AppOpenManagerNew_Widget.isShowingAd to true before starting the external activity.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralmeren.ioscolorwidgets.All_Activity.Feedback_Activity;
import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.SplashScreenActivity;
import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

import java.util.Locale;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final SettingFragment fragment;

    public MenuClickListener(SettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                Intent languageIntent = new Intent(fragment.getActivity(), LanguageActivity.class);
                // settingsFlag is static, so it stays true across fragment instances until some
                // other code clears it.
                SettingFragment.settingsFlag = true;
                fragment.startActivity(languageIntent);
                String languageDefault = MainApplication.getPrefManager().getLanguageDefault();
                String appName = SplashScreenActivity.appName;
                // An empty saved language skips the locale change. Otherwise both the JVM default
                // Locale and the hosting activity's resource configuration are switched to that
                // language.
                if (languageDefault.length() > 0) {
                    Context context = fragment.getActivity();
                    Locale locale = new Locale(languageDefault);
                    Locale.setDefault(locale);
                    Resources resources = context.getResources();
                    Configuration configuration = resources.getConfiguration();
                    configuration.setLocale(locale);
                    // updateConfiguration changes these resources in place, so strings loaded from
                    // this context afterwards resolve in the new locale.
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                return;
            case 1:
                AppOpenManagerNew_Widget.isShowingAd = true;
                intent = new Intent(Intent.ACTION_VIEW);
                // The URL is built from the hosting activity's package name, so it opens this
                // app's own store listing.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName()));
                fragment.startActivity(intent);
                return;
            case 2:
                AppOpenManagerNew_Widget.isShowingAd = true;
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The subject is the app name, and the body ends with the same store link that
                // case 1 opens.
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, " Check Out this app at: https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
                fragment.startActivity(intent);
                return;
            case 3:
                AppOpenManagerNew_Widget.isShowingAd = true;
                Intent blogIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-blog.example/"));
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                blogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    fragment.startActivity(blogIntent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    blogIntent.setPackage(null);
                    fragment.startActivity(Intent.createChooser(blogIntent, null));
                    return;
                }
            default:
                // Any index outside 0 to 3 ends up here.
                fragment.startActivity(new Intent(fragment.getActivity(), Feedback_Activity.class));
                return;
        }
    }
}

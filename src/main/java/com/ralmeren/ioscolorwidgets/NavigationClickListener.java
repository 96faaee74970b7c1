package com.ralmeren.ioscolorwidgets;

import android.view.View;

import com.ralmeren.ioscolorwidgets.All_Activity.LanguageActivity;
import com.ralmeren.ioscolorwidgets.modelclass.MainApplication;

/**
 * The language screen's header buttons. Mode 0: the back arrow (shown when opened from settings).
 * Mode 1: Done — on the first run this finishes the language setup; from settings it applies the
 * picked language and returns.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int mode;

    public NavigationClickListener(LanguageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.onBackPressed();
            return;
        }
        if (!SettingFragment.settingsFlag) {
            activity.completeLanguageSetup();
            return;
        }
        String language = MainApplication.getPrefManager().getLanguageDefault();
        if (language.length() != 0) {
            activity.setLocale(activity, language);
        }
        SettingFragment.settingsFlag = false;
        activity.finish();
    }
}

package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ralmeren.ioscolorwidgets.BaseActivity3;

/**
 * Opens the page where the user grants this app's permissions, for result REQUEST_CODE (108): on
 * MIUI its permission editor (where the home-screen shortcut permission lives), elsewhere or when
 * that page is missing the system's app-details page. The activity retries its pin on the result.
 */
public class RuntimeSettingPage {
    public static final int REQUEST_CODE = 108;

    private final BaseActivity3 source;

    public RuntimeSettingPage(BaseActivity3 source) {
        this.source = source;
    }

    public void start() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
            miui.putExtra("extra_pkgname", source.getPackageName());
            try {
                source.startActivityForResult(miui, REQUEST_CODE);
                return;
            } catch (ActivityNotFoundException ignored) {
                // falls back to the app-details page
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", source.getPackageName(), null));
        source.startActivityForResult(details, REQUEST_CODE);
    }
}

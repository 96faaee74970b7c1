package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ralmeren.ioscolorwidgets.ads.AppOpenManagerNew_Widget;

/**
 * Shown once a permission is denied for good (the system no longer asks): explains why it is
 * needed and opens the app's settings page, whose result comes back under request code 101.
 */
public final class PermissionRationaleHelper {
    /** Kind 6 is the emoji processor's span factory (see createSpan); target is unused there. */
    public final int kind;
    public final Object target;

    public PermissionRationaleHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The span that marks one emoji in processed text. */
    public GlyphSpan createSpan(EmojiGlyph glyph) {
        return new GlyphSpan(glyph);
    }

    public static void showRationale(Context context, Activity activity) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.photo_rationale_title)
                .setMessage(R.string.photo_rationale_text)
                .setPositiveButton(R.string.photo_open_settings, (dialog, which) -> {
                    // Leaving the app for settings must not bring up the app-open ad on return.
                    AppOpenManagerNew_Widget.isShowingAd = true;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 101);
                })
                .setNegativeButton(R.string.photo_cancel, null)
                .show();
    }
}

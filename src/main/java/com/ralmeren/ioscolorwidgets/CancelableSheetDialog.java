package com.ralmeren.ioscolorwidgets;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A sheet dialog that a touch outside it cancels, if it is cancelable and the theme (or
 * setCanceledOnTouchOutside) allows it. Whether the theme allows it is read on first need.
 */
public class CancelableSheetDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean closeOnTouchOutside = true;
    public boolean closeOnTouchOutsideResolved;

    public CancelableSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    /** Allowing outside touches to cancel also makes the dialog cancelable. */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !cancelable) {
            cancelable = true;
        }
        closeOnTouchOutside = cancel;
        closeOnTouchOutsideResolved = true;
    }
}

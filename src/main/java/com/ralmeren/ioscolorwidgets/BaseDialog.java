package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/** Base of the app's dialogs: an AppCompat dialog with the given theme. */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The dialog's window, where window features are requested. */
    public Window getWindowHolder() {
        return getWindow();
    }
}

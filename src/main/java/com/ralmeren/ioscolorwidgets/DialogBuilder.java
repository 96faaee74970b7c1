package com.ralmeren.ioscolorwidgets;

import android.content.DialogInterface;

/** What an alert dialog is built from: here, its list's click listener and choice mode. */
public class DialogBuilder {
    public DialogInterface.OnClickListener itemClickListener;
    /** True for a multi-choice list, which stays open after a click. */
    public boolean multiChoice;
}

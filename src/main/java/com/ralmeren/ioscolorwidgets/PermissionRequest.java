package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.content.Context;

/** PermissionDialog under the names the weather screen calls. */
public final class PermissionRequest extends PermissionDialog {
    public PermissionRequest(int kind) {
        super(kind);
    }

    /** Shows the dialog (PermissionDialog.show). */
    public final void request(Context context, Activity activity) {
        show(context, activity);
    }
}

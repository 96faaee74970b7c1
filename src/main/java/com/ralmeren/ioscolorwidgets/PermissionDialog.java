package com.ralmeren.ioscolorwidgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.ralmeren.ioscolorwidgets.modelclass.AllRequest;

/**
 * Shown when ShortcutPermission.check says the launcher's "home-screen shortcut" permission is
 * denied: it explains why, and its Allow button opens the permission settings page through
 * AllRequest (result 108, on which the screen retries the pin). Only the latest dialog is kept
 * in the static field.
 */
public class PermissionDialog {
    public static Dialog dialog;
    public final int kind;

    public PermissionDialog(int kind) {
        this.kind = kind;
    }

    public final void show(Context context, Activity activity) {
        dialog = new Dialog(context, R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_shortcut_permission);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.permission_allow).setOnClickListener(v -> {
            new AllRequest((BaseActivity3) activity).start();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.permission_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** show, under the name the clock and photo screens call. */
    public final void showDialog(Context context, Activity activity) {
        show(context, activity);
    }
}

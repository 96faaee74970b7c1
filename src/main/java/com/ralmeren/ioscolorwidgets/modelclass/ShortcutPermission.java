package com.ralmeren.ioscolorwidgets.modelclass;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * The "home-screen shortcut" permission that MIUI (Xiaomi) launchers demand before an app may add
 * widgets or shortcuts. MIUI keeps it as the extra app-op 10017. check returns 0 when adding is
 * allowed (and on every other maker's system, which has no such permission) and -1 when the user
 * has denied it.
 */
public final class ShortcutPermission {
    public static final int PERMISSION_GRANTED = 0;
    public static final int PERMISSION_DENIED = -1;
    /** MIUI's app-op "install shortcut". */
    public static final int OP_INSTALL_SHORTCUT = 10017;

    private ShortcutPermission() {
    }

    public static int check(Context context) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return PERMISSION_GRANTED;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) checkOp.invoke(appOps, OP_INSTALL_SHORTCUT, context.getApplicationInfo().uid, context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED ? PERMISSION_GRANTED : PERMISSION_DENIED;
        } catch (Exception e) {
            // A MIUI without the op: nothing to ask for.
            return PERMISSION_GRANTED;
        }
    }
}

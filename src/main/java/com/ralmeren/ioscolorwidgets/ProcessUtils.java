/*
 * Decides whether the code runs in the app's main process by finding the current process name and
 * comparing it with the process name in the application info. On Android P and later the name
 * comes directly from Application.getProcessName. On older releases it is read reflectively from
 * ActivityThread.currentProcessName, and if that yields null, it is found by matching this pid
 * against the activity manager's running processes.
 */
package com.ralmeren.ioscolorwidgets;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Logger;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    static {
        Logger.tagWithPrefix("ProcessUtils");
    }

    /**
     * Returns null when the reflective lookup fails or yields a non-String; the failure is logged,
     * not thrown.
     */
    @Nullable
    private static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi")
            final Method declaredMethod = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", new Class<?>[0]);
            // setAccessible lets the non-public method be invoked, and invoke gets a null receiver
            // because the method is static.
            declaredMethod.setAccessible(true);
            final Object result = declaredMethod.invoke(null, new Object[0]);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable t) {
            WorkLogger.get().error(new Throwable[]{t});
        }
        return processName;
    }

    /**
     * Scans linearly for the entry whose pid equals this process's pid, and returns null if the
     * service, the list or a matching entry is absent.
     */
    @Nullable
    private static String getProcessNameByApplicationInfo(@NonNull final Context context) {
        final int pid = Process.myPid();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    if (runningAppProcessInfo.pid == pid) {
                        return runningAppProcessInfo.processName;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(@NonNull final Context context, @NonNull final androidx.work.Configuration configuration) {
        final String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            // Fall back to the activity manager when the reflective lookup yields nothing
            final String fromActivityThread = getCurrentProcessNameByActivityThread();
            processName = fromActivityThread != null ? fromActivityThread : getProcessNameByApplicationInfo(context);
        }
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // TextUtils.equals counts two nulls as equal, so a match here means the resolved name
        // equals the application info's process name.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}

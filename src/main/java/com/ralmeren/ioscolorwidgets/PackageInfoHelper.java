/*
 * Fetches PackageInfo for the context's own package with no flags, through the PackageInfoFlags
 * overload from API 33; an unknown package raises NameNotFoundException.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoHelper {
    public static PackageInfo getPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0);
        return pm.getPackageInfo(packageName, flags);
    }
}

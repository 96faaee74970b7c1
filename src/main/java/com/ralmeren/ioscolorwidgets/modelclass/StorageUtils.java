package com.ralmeren.ioscolorwidgets.modelclass;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Use of the internal storage (the data partition, read with StatFs), kept in statics that the
 * X-panel widgets show: getStorageInfo() fills them.
 */
public class StorageUtils {
    /** Used share with its sign, e.g. "45%". */
    public static String Percentage;
    /** Used share without the sign, e.g. "45", written with the default locale's digits. */
    public static String percentageWithoutSymbol;
    /** Used space, e.g. "57.3 GB". */
    public static String usedBytes_1;
    /** Whole space, e.g. "128.0 GB". */
    public static String totalBytes_1;

    public static void getStorageInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        int percent = total == 0 ? 0 : (int) (used * 100 / total);
        percentageWithoutSymbol = String.format(Locale.getDefault(), "%d", percent);
        Percentage = percentageWithoutSymbol + "%";
        usedBytes_1 = formatSize(used);
        totalBytes_1 = formatSize(total);
    }

    /** Bytes as gigabytes with one decimal, e.g. 1610612736 gives "1.5 GB". */
    public static String formatSize(long bytes) {
        return String.format(Locale.getDefault(), "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }
}

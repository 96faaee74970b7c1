package com.ralmeren.ioscolorwidgets;

import android.util.SparseIntArray;

/**
 * Per-metric histograms of frame durations: bit n of enabledMetrics turns on metricValues[n], which
 * counts frames per whole millisecond.
 */
public final class FrameMetricsRecorder {
    public final int enabledMetrics;
    public final SparseIntArray[] metricValues = new SparseIntArray[9];

    public FrameMetricsRecorder(int enabledMetrics) {
        this.enabledMetrics = enabledMetrics;
        for (int i = 0; i < metricValues.length; i++) {
            if ((enabledMetrics & (1 << i)) != 0) {
                metricValues[i] = new SparseIntArray();
            }
        }
    }

    /**
     * Adds one to the bucket of durationNanos rounded to the nearest millisecond; a null histogram
     * or a negative duration is skipped.
     */
    public static void recordValue(SparseIntArray buckets, long durationNanos) {
        if (buckets == null) {
            return;
        }
        int millis = (int) ((durationNanos + 500000L) / 1000000L);
        if (millis >= 0) {
            buckets.put(millis, buckets.get(millis) + 1);
        }
    }
}

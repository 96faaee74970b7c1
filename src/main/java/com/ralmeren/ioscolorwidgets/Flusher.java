package com.ralmeren.ioscolorwidgets;

import android.util.Log;

/** Writes a Metrics' recorded times to the log and clears them. */
public final class Flusher {
    private Flusher() {
    }

    public static void flush(Metrics metrics) {
        Log.d("Metrics", "times " + metrics.times);
        metrics.times.clear();
    }

    /** Marks the request failed on the client side, logs the metric and flushes the times. */
    public static void flushMetrics(Metrics metrics) {
        metrics.builder.copyOnWrite();
        NetworkRequestMetric metric = (NetworkRequestMetric) metrics.builder.instance;
        NetworkRequestMetric.setNetworkClientErrorReason(metric);
        Log.d("Metrics", "request " + metric.getUrl() + " sent " + metric.getRequestPayloadBytes()
                + " bytes, completed after " + metric.getTimeToResponseCompletedUs() + " us");
        flush(metrics);
    }
}

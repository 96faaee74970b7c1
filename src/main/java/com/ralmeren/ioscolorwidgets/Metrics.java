package com.ralmeren.ioscolorwidgets;

import java.util.ArrayList;
import java.util.List;

/** Time points recorded for one measured operation until Flusher.flush sends them on. */
public class Metrics {
    public final List<Long> times = new ArrayList<>();

    public void update(long timeMicros) {
        times.add(timeMicros);
    }

    /** The network request metric being filled in for this operation. */
    public final NetworkRequestMetricBuilder builder = new NetworkRequestMetricBuilder();

    private NetworkRequestMetric metric() {
        builder.copyOnWrite();
        return (NetworkRequestMetric) builder.instance;
    }

    /** Bytes sent so far (the running total). */
    public void recordBytes(long bytes) {
        NetworkRequestMetric.setRequestPayloadBytes(metric(), bytes);
    }

    /** Microseconds until the response completed. */
    public void recordTime(long timeMicros) {
        NetworkRequestMetric.setTimeToResponseCompletedUs(metric(), timeMicros);
    }

    /** Where the finished metric goes (null: nowhere but the log). */
    public final PerfConfig config;

    public Metrics() {
        this(null);
    }

    public Metrics(PerfConfig config) {
        this.config = config;
    }

    private static final String[] HTTP_METHODS = {"GET", "PUT", "POST", "DELETE", "HEAD", "PATCH", "OPTIONS", "TRACE", "CONNECT"};

    public void setUrl(String url) {
        NetworkRequestMetric.setUrl(metric(), url);
    }

    /** The request's method by name; a name not in the list counts as unknown. */
    public void setHttpMethod(String method) {
        int number = 0;
        for (int i = 0; i < HTTP_METHODS.length; i++) {
            if (HTTP_METHODS[i].equalsIgnoreCase(method)) {
                number = i + 1;
            }
        }
        // The metric takes the method counted from 1 (1 is unknown, 2 is GET).
        NetworkRequestMetric.setHttpMethod(metric(), number + 1);
    }

    /** When the request started, in microseconds since the epoch. */
    public void setRequestStartTimeMicros(long timeMicros) {
        NetworkRequestMetric.setClientStartTimeUs(metric(), timeMicros);
    }
}

package com.ralmeren.ioscolorwidgets;

/** Builder of NetworkRequestMetric. */
public final class NetworkRequestMetricBuilder extends BaseStore {
    public NetworkRequestMetricBuilder() {
        super(NetworkRequestMetric.getDefaultInstance());
    }
}

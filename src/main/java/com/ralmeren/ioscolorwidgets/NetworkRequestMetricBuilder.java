/*
 * Builder for NetworkRequestMetric that starts from the message type's default instance.
 */
package com.ralmeren.ioscolorwidgets;

/** Builder of NetworkRequestMetric. */
public final class NetworkRequestMetricBuilder extends MetricBuilder {
    public NetworkRequestMetricBuilder() {
        super(NetworkRequestMetric.getDefaultInstance());
    }
}

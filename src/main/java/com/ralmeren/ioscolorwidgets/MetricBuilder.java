package com.ralmeren.ioscolorwidgets;

/** Builder of a performance metric message (see NetworkRequestMetricBuilder). */
public abstract class MetricBuilder extends BaseStore {
    protected MetricBuilder(Object defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Holder for a request's Dispatcher, interceptor list, RetryPolicy and tag, each kept in a final
 * field as given by the constructor.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.Collections;
import java.util.List;

public final class RequestConfig {
    public static final int DEFAULT_FLAGS;
    public final Dispatcher scheduler;
    public final List interceptors;
    public final RetryPolicy policy;
    public final String tag;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList((List) new ListHolder(7).list);
    }

    public RequestConfig(Dispatcher dispatcher, List list, RetryPolicy retryPolicy, String str) {
        this.scheduler = dispatcher;
        // The list reference is stored as passed, so later changes by the caller show through
        // here.
        this.interceptors = list;
        this.policy = retryPolicy;
        this.tag = str;
    }
}

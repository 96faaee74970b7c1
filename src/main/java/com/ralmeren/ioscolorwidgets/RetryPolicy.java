package com.ralmeren.ioscolorwidgets;

/** Decides whether a failed request is tried again. */
public interface RetryPolicy {
}

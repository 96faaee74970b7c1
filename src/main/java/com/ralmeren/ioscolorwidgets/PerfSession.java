package com.ralmeren.ioscolorwidgets;

/** The element type of NetworkRequestMetric's perf sessions list. */
public final class PerfSession {
}

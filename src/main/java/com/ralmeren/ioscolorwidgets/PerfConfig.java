package com.ralmeren.ioscolorwidgets;

/** Where finished request metrics are sent. */
public final class PerfConfig {
}

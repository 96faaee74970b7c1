package com.ralmeren.ioscolorwidgets;

/** Schedules the requests of a RequestConfig. */
public interface Dispatcher {
}

package com.ralmeren.ioscolorwidgets;

/** Publishes events to the app's components. */
public interface EventPublisher {
}

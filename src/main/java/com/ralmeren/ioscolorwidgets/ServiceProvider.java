package com.ralmeren.ioscolorwidgets;

/** A service implementation found by WidgetUtils.loadServices. */
public interface ServiceProvider {
}

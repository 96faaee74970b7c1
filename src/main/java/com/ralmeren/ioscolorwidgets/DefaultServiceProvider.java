package com.ralmeren.ioscolorwidgets;

/** The one provider WidgetUtils.loadServices yields. */
public final class DefaultServiceProvider implements ServiceProvider {
}

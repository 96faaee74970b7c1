package com.ralmeren.ioscolorwidgets;

/** A source of remote or stored settings. */
public interface ConfigProvider {
}

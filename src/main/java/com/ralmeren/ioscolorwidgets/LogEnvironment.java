package com.ralmeren.ioscolorwidgets;

/** Where session events are logged. */
public enum LogEnvironment {
    LOG_ENVIRONMENT_PROD
}

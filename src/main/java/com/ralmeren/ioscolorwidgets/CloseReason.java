package com.ralmeren.ioscolorwidgets;

/** Why something was closed. */
public enum CloseReason {
    REASON_UNKNOWN
}

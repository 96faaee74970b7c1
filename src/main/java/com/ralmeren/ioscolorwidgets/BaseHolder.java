package com.ralmeren.ioscolorwidgets;

/** Base of the holder classes. */
public abstract class BaseHolder {
}

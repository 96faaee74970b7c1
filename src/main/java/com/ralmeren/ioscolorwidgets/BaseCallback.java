package com.ralmeren.ioscolorwidgets;

/** Marks a function object. */
public interface BaseCallback {
}

package com.ralmeren.ioscolorwidgets;

/** Marks a dispatcher that can run tasks after a delay. */
public interface Delayable {
}

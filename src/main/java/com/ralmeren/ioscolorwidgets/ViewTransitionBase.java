package com.ralmeren.ioscolorwidgets;

/** Base of the per-API-level view helpers used by transitions. */
public abstract class ViewTransitionBase {
}

package com.ralmeren.ioscolorwidgets;

/** Whether and where a request's result may be cached. */
public interface CachePolicy {
}

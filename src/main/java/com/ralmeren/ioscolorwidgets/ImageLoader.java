package com.ralmeren.ioscolorwidgets;

/** Loads images for requests. */
public interface ImageLoader {
}

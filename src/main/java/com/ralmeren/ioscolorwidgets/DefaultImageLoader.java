package com.ralmeren.ioscolorwidgets;

/** The image loader requests use unless given another. */
public class DefaultImageLoader implements ImageLoader {
}

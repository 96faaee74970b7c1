package com.ralmeren.ioscolorwidgets;

/**
 * Immutable holder that pairs a resource key and an image source with an index.
 */
public final class ResourceBinding {
    public final ResourceKey resourceKey;
    public final ImageSource imageSource;
    public final int index;

    public ResourceBinding(ResourceKey resourceKey, ImageSource imageSource, int i) {
        this.resourceKey = resourceKey;
        this.imageSource = imageSource;
        this.index = i;
    }
}

/*
 * A marker subtype that only carries one CachePolicy fixed at construction.
 */
package com.ralmeren.ioscolorwidgets;

public final class ContentHolder extends AbstractMarker {

    public final CachePolicy value;

    public ContentHolder(CachePolicy cachePolicy) {
        this.value = cachePolicy;
    }
}

/*
 * Immutable holder of a value factory, image loader, cache policy and background dispatcher, all
 * set once in the constructor. Only the dispatcher is null-checked, failing under the name
 * callerContext, and the loader field keeps the wider ImageLoader type.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

public final class RequestParams extends AbstractMarker {
    public final ValueFactory valueFactory;
    public final ImageLoader imageLoader;
    public final CachePolicy cachePolicy;
    public final BackgroundDispatcher requestContext;

    public RequestParams(ValueFactory valueFactory, DefaultImageLoader imageLoader, CachePolicy cachePolicy, BackgroundDispatcher backgroundDispatcher) {
        Intrinsics.checkNotNull(backgroundDispatcher, "callerContext");
        this.valueFactory = valueFactory;
        this.imageLoader = imageLoader;
        this.cachePolicy = cachePolicy;
        this.requestContext = backgroundDispatcher;
    }
}

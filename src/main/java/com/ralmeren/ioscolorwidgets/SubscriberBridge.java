/*
 * Relays load callbacks to the LoaderState owner. On subscribe it stores the metadata, builds the
 * owner's processor from that metadata, and then reports success to the host. Errors go to the
 * host's failure callback.
 */
package com.ralmeren.ioscolorwidgets;

public final class SubscriberBridge extends Checks {
    public final LoaderState owner;

    public SubscriberBridge(LoaderState owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(GlyphMetadata metadata) {
        this.owner.metadata = metadata;
        this.owner.processor = new GlyphProcessor(this.owner.metadata, new PermissionRationaleHelper(6, null), ((GlyphCompat) this.owner.host).glyphChecker);
        ((GlyphCompat) this.owner.host).onLoadSucceeded();
    }

    @Override
    public final void onError(Throwable th) {
        ((GlyphCompat) this.owner.host).onLoadFailed(th);
    }
}

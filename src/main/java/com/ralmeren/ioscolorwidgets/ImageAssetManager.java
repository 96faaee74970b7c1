/*
 * Stores an image folder path, an image map and, when available, an application context. The
 * folder is normalized to end with '/'. The context is taken only from a View callback; any other
 * callback leaves it null.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetManager {

    public final Context context;
    public final String imagesFolder;
    public final Map images;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map images) {
        // Example: "images" becomes "images/", while "images/" is kept. A null or empty folder is
        // stored unchanged, since TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder += '/';
        }

        this.imagesFolder = imagesFolder;

        // Only a View callback provides a context; otherwise there is none
        if (!(callback instanceof View)) {
            context = null;
        } else {
            // Keeps the view's application context rather than the view's own context.
            context = ((View) callback).getContext().getApplicationContext();
        }
        this.images = images;
    }

    public static final Object lock = new Object();

}

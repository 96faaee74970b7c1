/*
 * Binds an image-picker screen to a mode index, registering itself in that screen's holders array
 * at that index.
 */
package com.ralmeren.ioscolorwidgets;

import com.ralmeren.ioscolorwidgets.All_Activity.All_img_getActivity;

public final class ImageGetterHolder implements PickerTarget {
    public final int mode;
    public final All_img_getActivity activity;

    public ImageGetterHolder(All_img_getActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
        activity.holders[i] = this;
    }
}

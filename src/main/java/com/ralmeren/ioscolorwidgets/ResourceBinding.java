/*
 * Immutable holder that ties a MenuPopupWindow to a MenuBuilder and an int index, all assigned
 * once in the constructor without checks.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ResourceBinding {
    public final MenuPopupWindow resourceKey;
    public final MenuBuilder imageSource;
    public final int index;

    public ResourceBinding(MenuPopupWindow resourceKey, MenuBuilder imageSource, int i) {
        this.resourceKey = resourceKey;
        this.imageSource = imageSource;
        this.index = i;
    }
}

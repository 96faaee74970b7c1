/*
 * Margin layout params for a list item that also keep a link to the item's view holder and a
 * rectangle for decoration insets.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public BaseViewHolder viewHolder;
    public final Rect decorInsets = new Rect();
    public boolean isDecorIncluded = true;
    public boolean isDecorDirty = false;

    /**
     * This query and the two below delegate to viewHolder. It must be set before they are called,
     * or they throw NullPointerException.
     */
    public final int getViewPosition() {
        return this.viewHolder.getLayoutPosition();
    }

    public final boolean isUpdated() {
        // Tests bit 2 of the holder's flags. For example, flags 6 gives true and flags 5 gives
        // false.
        return (this.viewHolder.flags & 2) != 0;
    }

    public final boolean isViewRemoved() {
        return this.viewHolder.isRemoved();
    }

    public ItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The cast selects the plain LayoutParams super constructor. Only width and height are copied;
     * margins start at zero and the holder link is not copied.
     */
    public ItemLayoutParams(ItemLayoutParams itemLayoutParams) {
        super((ViewGroup.LayoutParams) itemLayoutParams);
    }
}

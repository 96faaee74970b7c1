/*
 * RecyclerView decoration that adds a bottom gap below the last adapter item only.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public class LastItemPaddingDecoration extends RecyclerView.ItemDecoration {

    private int padding;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // Compares against the adapter's current count, so with 10 items only position 9 gets the
        // extra bottom space.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = padding;
        }

    }

    public LastItemPaddingDecoration(Context mContext, int lastItemPadding) {
        padding = lastItemPadding;
    }
}

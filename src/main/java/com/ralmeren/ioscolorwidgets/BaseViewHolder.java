package com.ralmeren.ioscolorwidgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the app's adapters (BaseAdapter2). ownerRecyclerView is the list the row is shown
 * in, set by BaseAdapter2 when the row is attached (null before).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecyclerView;
    /** State bits of the row: 2 its data changed, 8 it was removed from the adapter. */
    public int flags;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }
}

package com.ralmeren.ioscolorwidgets;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over BaseViewHolder rows; records on each attached row the list it is in.
 */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        ViewParent parent = holder.itemView.getParent();
        holder.ownerRecyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }
}

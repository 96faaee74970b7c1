/*
 * Adapter observer that turns data-change callbacks into work for either a RecyclerView or a view
 * pager adapter, chosen by type. For a RecyclerView, each range callback appends an op to the
 * view's AdapterUpdateQueue pendingOps, using 4 for a change, 1 for an insert, 2 for a remove and
 * 8 for a move. It ORs the same bit into opTypeFlags. It calls scheduleUpdate only when that op is
 * the first one pending, so a burst of changes schedules once. For type 1, every range callback
 * falls through to onChanged.
 */
package com.ralmeren.ioscolorwidgets;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewDataObserver extends AdapterChangeObserver {
    // 0 observes a RecyclerView, 1 a view pager adapter
    public final int type;
    public final Object target;

    /**
     * The payload obj travels inside the queued op. A count i2 below 1 queues nothing and
     * schedules nothing.
     */
    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.OooO(null);
                AdapterUpdateQueue updateQueue = recyclerView.OooO0oO;
                boolean z = false;
                // Empty ranges are dropped here. The getClass call throws if the queue is null and
                // otherwise has no effect.
                if (i2 < 1) {
                    updateQueue.getClass();
                } else {
                    ArrayList arrayList = updateQueue.pendingOps;
                    arrayList.add(updateQueue.obtainOp(obj, 4, i, i2));
                    // opTypeFlags accumulates which kinds of op are pending, so a change followed
                    // by an insert leaves 4 | 1 = 5.
                    updateQueue.opTypeFlags |= 4;
                    // Only the op that makes the list size 1 schedules work. For example, a change
                    // at 0 then at 5 queues two ops but calls scheduleUpdate once, because the
                    // second call finds a size of 2.
                    if (arrayList.size() == 1) {
                        z = true;
                    }
                }
                if (z) {
                    scheduleUpdate();
                    return;
                }
                return;
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.OooO(null);
                AdapterUpdateQueue updateQueue = recyclerView.OooO0oO;
                boolean z = false;
                if (i2 < 1) {
                    updateQueue.getClass();
                } else {
                    ArrayList arrayList = updateQueue.pendingOps;
                    // Inserts carry no payload, so null is passed along with op type 1.
                    arrayList.add(updateQueue.obtainOp(null, 1, i, i2));
                    updateQueue.opTypeFlags |= 1;
                    if (arrayList.size() == 1) {
                        z = true;
                    }
                }
                if (z) {
                    scheduleUpdate();
                    return;
                }
                return;
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onItemRangeMoved(int i, int i2) {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.OooO(null);
                AdapterUpdateQueue updateQueue = recyclerView.OooO0oO;
                boolean z = false;
                // Here i is the source position and i2 the target, not a count. Moving an item
                // onto its own position queues nothing.
                if (i != i2) {
                    ArrayList arrayList = updateQueue.pendingOps;
                    arrayList.add(updateQueue.obtainOp(null, 8, i, i2));
                    updateQueue.opTypeFlags |= 8;
                    if (arrayList.size() == 1) {
                        z = true;
                    }
                }
                if (z) {
                    scheduleUpdate();
                    return;
                }
                return;
            default:
                onChanged();
                return;
        }
    }

    // Runs pending updates on the next animation frame when possible, otherwise relayouts.
    public final void scheduleUpdate() {
        int[] iArr = RecyclerView.o0ooOOo;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // When both flags are true, the runnable in OooOO0O is posted to the next animation frame.
        // If either flag is false, OooOoo0 is set first and a full layout is requested instead.
        if (recyclerView.OooOo0 && recyclerView.OooOo00) {
            UpdateRunnable updateRunnable = recyclerView.OooOO0O;
            WeakHashMap weakHashMap = ViewCompatCache.viewAnimators;
            recyclerView.postOnAnimation(updateRunnable);
        } else {
            recyclerView.OooOoo0 = true;
            recyclerView.requestLayout();
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.OooO(null);
                AdapterUpdateQueue updateQueue = recyclerView.OooO0oO;
                boolean z = false;
                if (i2 < 1) {
                    updateQueue.getClass();
                } else {
                    ArrayList arrayList = updateQueue.pendingOps;
                    // Removals use op type 2 with no payload and follow the same first-op
                    // scheduling rule as inserts.
                    arrayList.add(updateQueue.obtainOp(null, 2, i, i2));
                    updateQueue.opTypeFlags |= 2;
                    if (arrayList.size() == 1) {
                        z = true;
                    }
                }
                if (z) {
                    scheduleUpdate();
                    return;
                }
                return;
            default:
                onChanged();
                return;
        }
    }

    @Override
    public final void onChanged() {
        switch (this.type) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.OooO(null);
                LayoutPassState layoutState = recyclerView.OooooOo;
                // A whole-data change cannot be expressed as ranges, so structureChanged is set on
                // the layout state before OoooOO0(true) runs.
                layoutState.structureChanged = true;
                recyclerView.OoooOO0(true);
                // A layout is requested only when the queue is empty, because queuing the first op
                // already called scheduleUpdate.
                if (!recyclerView.OooO0oO.hasPendingOps()) {
                    recyclerView.requestLayout();
                }
                return;
            default:
                ((androidx.viewpager2.adapter.OooO0O0) this.target).OooO0O0(true);
                return;
        }
    }

    /**
     * Fixes type 0 so that each callback casts target to RecyclerView. The final fields keep type
     * and target consistent, because the constructors are the only place either is set.
     */
    public RecyclerViewDataObserver(RecyclerView recyclerView) {
        super();
        this.type = 0;
        this.target = recyclerView;
    }

    /**
     * Fixes type 1 so that every callback reaches onChanged, which calls OooO0O0(true) on this
     * adapter.
     */
    public RecyclerViewDataObserver(androidx.viewpager2.adapter.OooO0O0 adapter) {
        super();
        this.type = 1;
        this.target = adapter;
    }
}

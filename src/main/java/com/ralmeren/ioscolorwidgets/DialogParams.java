/*
 * Holds the state and views of one alert dialog. The theme-derived layout ids are read once in the
 * constructor, while the title, icon, list and button views are filled in later. It also owns a
 * handler bound to the dialog for button and dismiss messages. The two static helpers work on
 * views only: one toggles scroll indicators and the other chooses which panel holds the content.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public final class DialogParams {
    public ListView listView;
    /**
     * Zero means no icon resource is set.
     */
    public int iconId = 0;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public final Context context;
    public final BaseDialog dialog;
    public final Window window;
    public final DialogHandler dismissHandler;
    public NestedScrollView scrollView;
    public final int alertLayoutId;
    public final int listLayoutId;
    public final int multiChoiceLayoutId;
    public final int singleChoiceLayoutId;
    public final boolean showTitle;
    public CharSequence title;
    public View customView;
    public ListAdapter adapter;
    /**
     * -1 means no list item starts checked.
     */
    public int checkedItem = -1;
    public final ActionClickListener pendingRunnable = new ActionClickListener(this, 0);

    /**
     * Shows progress only while routine can still scroll up, and host only while it can scroll
     * down; 0 is VISIBLE and 4 is INVISIBLE, so hidden indicators still keep their space in the
     * layout.
     */
    public static void updateScrollIndicators(View routine, View progress, View host) {
        boolean z = false;
        if (progress != null) {
            progress.setVisibility(routine.canScrollVertically(-1) ? 0 : 4);
        }
        if (host != null) {
            if (routine.canScrollVertically(1)) {
                z = true;
            }
            host.setVisibility(z ? 0 : 4);
        }
    }

    /**
     * With no customPanel, the scroll layout is used. If the scroll layout is null or has no
     * parent, the custom panel is used as is. Otherwise the scroll layout is first removed from
     * its parent and the custom panel is used. A ViewStub in the chosen slot is inflated and the
     * inflated view is returned.
     */
    public static ViewGroup replaceOrInflate(View customPanel, View scrollLayout) {
        if (customPanel == null) {
            if ((scrollLayout instanceof ViewStub)) {
                return (ViewGroup) ((ViewStub) scrollLayout).inflate();
            }
            return (ViewGroup) scrollLayout;
        } else if (scrollLayout == null || scrollLayout.getParent() == null) {
            if ((customPanel instanceof ViewStub)) {
                return (ViewGroup) ((ViewStub) customPanel).inflate();
            }
            return (ViewGroup) customPanel;
        } else {
            ViewParent parent = scrollLayout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(scrollLayout);
            }
            if ((customPanel instanceof ViewStub)) {
                return (ViewGroup) ((ViewStub) customPanel).inflate();
            }
            return (ViewGroup) customPanel;
        }
    }

    public DialogParams(Context context, BaseDialog base, Window origin) {
        this.context = context;
        this.dialog = base;
        this.window = origin;
        this.dismissHandler = new DialogHandler(base);
        // Values are read by index into DialogStyleable.ATTRS, with the alertDialogStyle theme
        // attribute as the default style; a missing layout gives 0.
        TypedArray a = context.obtainStyledAttributes(null, DialogStyleable.ATTRS, R.attr.alertDialogStyle, 0);
        this.alertLayoutId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        this.listLayoutId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        this.multiChoiceLayoutId = a.getResourceId(7, 0);
        this.singleChoiceLayoutId = a.getResourceId(3, 0);
        this.showTitle = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // Recycling must come after the last read, because the array cannot be used once recycled.
        a.recycle();
        base.getWindowHolder().requestFeature(1);
    }
}

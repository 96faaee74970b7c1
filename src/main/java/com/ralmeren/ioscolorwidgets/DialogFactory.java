/*
 * One class with three unrelated roles, picked by the constructor used: it turns a DialogBuilder's
 * collected options into an IosAlertDialog, it keeps a capped synchronized list, or it acts as a
 * predicate that moves a bottom sheet to a stored state. The target field holds the builder, list
 * or sheet behavior, and limit holds the matching theme id, size cap or sheet state. Each method
 * casts target to the type it expects, so calling a method that does not match the instance's
 * constructor fails with ClassCastException.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DialogFactory implements ViewPredicate {
    public final Object target;
    public int limit;

    /**
     * The theme id is resolved twice, first from 0 and then from that result, and the first result
     * is kept in limit for the dialog constructor.
     */
    public DialogFactory(Context context) {
        int resolveThemeResId = IosAlertDialog.resolveThemeResId(context, 0);
        this.target = new DialogBuilder(new ContextThemeWrapper(context, IosAlertDialog.resolveThemeResId(context, resolveThemeResId)));
        this.limit = resolveThemeResId;
    }

    public final IosAlertDialog createDialog() {
        IosAlertDialog dialog = new IosAlertDialog(((DialogBuilder) this.target).context, this.limit);
        DialogParams P = dialog.controller;
        // A custom view takes the place of the title and icon, which are applied only when no
        // custom view was set.
        if (((DialogBuilder) this.target).customView != null) {
            P.customView = ((DialogBuilder) this.target).customView;
        } else {
            if (((DialogBuilder) this.target).title != null) {
                CharSequence title = ((DialogBuilder) this.target).title;
                P.title = title;
                // The title view may not exist yet, so the text is stored in the params and is
                // pushed to the view only when one is present.
                if (P.titleView != null) {
                    P.titleView.setText(title);
                }
            }
            if (((DialogBuilder) this.target).icon != null) {
                P.icon = ((DialogBuilder) this.target).icon;
                // Clearing the resource id leaves the drawable as the only icon source.
                P.iconId = 0;
                if (P.iconView != null) {
                    P.iconView.setVisibility(View.VISIBLE);
                    P.iconView.setImageDrawable(((DialogBuilder) this.target).icon);
                }
            }
        }
        if (((DialogBuilder) this.target).adapter != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) ((DialogBuilder) this.target).inflater.inflate(P.listLayoutId, null);
            int layout = ((DialogBuilder) this.target).multiChoice ? P.multiChoiceLayoutId : P.singleChoiceLayoutId;
            ListAdapter listAdapter = ((DialogBuilder) this.target).adapter != null ? ((DialogBuilder) this.target).adapter : new StableArrayAdapter(((DialogBuilder) this.target).context, layout);
            P.adapter = listAdapter;
            // Passes the preselected index through, replacing the default of -1 that DialogParams
            // starts with.
            P.checkedItem = ((DialogBuilder) this.target).checkedItem;
            if (((DialogBuilder) this.target).itemClickListener != null) {
                listView.setOnItemClickListener(new ListItemClickListener(0, this.target, P));
            }
            if (((DialogBuilder) this.target).multiChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
            P.listView = listView;
        }
        ((DialogBuilder) this.target).getClass();
        // Every dialog built here can be cancelled, including by a touch outside it, and has no
        // cancel or dismiss listener.
        dialog.setCancelable(true);
        ((DialogBuilder) this.target).getClass();
        dialog.setCanceledOnTouchOutside(true);
        ((DialogBuilder) this.target).getClass();
        dialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
        ((DialogBuilder) this.target).getClass();
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
        if (((DialogBuilder) this.target).onKeyListener != null) {
            dialog.setOnKeyListener(((DialogBuilder) this.target).onKeyListener);
        }
        return dialog;
    }

    public final synchronized List getItems() {
        // Returns a read-only copy, so later changes to the list do not show up in it.
        return Collections.unmodifiableList(new ArrayList((List) this.target));
    }

    /**
     * Moves the bottom sheet to the state stored in limit and always reports a match.
     */
    @Override
    public final boolean test(View input) {
        ((BottomSheetBehavior) this.target).setState(this.limit);
        return true;
    }

    public final synchronized boolean replaceItems(List list) {
        ((List) this.target).clear();
        // Clears first, then adds at most limit items: with limit 128 and 200 items offered, only
        // the first 128 are kept.
        if (list.size() <= this.limit) {
            return ((List) this.target).addAll(list);
        }
        return ((List) this.target).addAll(list.subList(0, this.limit));
    }

    public DialogFactory(int maxItems) {
        this.target = new ArrayList();
        this.limit = 128;
    }

    public DialogFactory(Object target, int initialCapacity) {
        this.target = target;
        this.limit = initialCapacity;
    }

    public DialogFactory(int initialCapacity, Serializable items) {
        this.limit = initialCapacity;
        this.target = items;
    }
}

/*
 * Item click listener with two modes set by the first constructor argument: mode 0 serves the list
 * inside a built dialog, and mode 1 serves a dropdown popup tied to a spinner's adapter view.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ListItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.holder = obj2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) this.owner;
                dialogBuilder.itemClickListener.onClick(((DialogParams) this.holder).dialog, i);
                // Multi-choice dialogs stay open so more items can be toggled, while single-choice
                // ones close after the listener has run.
                if (!dialogBuilder.multiChoice) {
                    ((DialogParams) this.holder).dialog.dismiss();
                    return;
                }
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) this.owner;
                dropdownPopup.spinner.setSelection(i);
                AdapterView adapterView2 = dropdownPopup.spinner;
                // The click is replayed on the spinner only if it has an item click listener, and
                // only after its selection has already moved.
                if (adapterView2.getOnItemClickListener() != null) {
                    adapterView2.performItemClick(view, i, dropdownPopup.adapter.getItemId(i));
                }
                dropdownPopup.dismiss();
                return;
        }
    }
}

package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.graphics.Rect;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The drop-down list of a SpinnerPopupView, anchored to it. A ListItemClickListener (kind 1) set
 * as its item click listener selects the clicked row in the spinner and closes the list.
 */
public class DropdownPopup extends ListPopupWindow {
    public final SpinnerPopupView spinner;
    public ListAdapter adapter;
    /** Filled with the spinner's visible area on each layout. */
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, SpinnerPopupView spinner) {
        super(context);
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    /** Makes the list as wide as the spinner's content area. */
    public void updateContentWidth() {
        setContentWidth(spinner.getWidth() - spinner.getPaddingLeft() - spinner.getPaddingRight());
    }

    /**
     * Shows the list with the spinner's text direction and alignment and its selected row checked.
     * On first show it starts following the spinner's layout.
     */
    public void show(int textDirection, int textAlignment) {
        boolean wasShowing = isShowing();
        updateContentWidth();
        setInputMethodMode(INPUT_METHOD_NOT_NEEDED);
        super.show();
        ListView listView = getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        setSelection(spinner.getSelectedItemPosition());
        if (!wasShowing) {
            // Follows the spinner's layout while showing; the listener goes once the list closes.
            LayoutListener layoutListener = new LayoutListener(this, 3);
            spinner.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            setOnDismissListener(() -> ViewTreeHelper.removeOnGlobalLayoutListener(spinner.getViewTreeObserver(), layoutListener));
        }
    }
}

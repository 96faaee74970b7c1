package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;

/** A spinner whose choices open in a DropdownPopup. */
public class SpinnerPopupView extends Spinner {
    public final DropdownPopup popupWrapper;

    public SpinnerPopupView(Context context) {
        super(context, null, 0, MODE_DROPDOWN);
        this.popupWrapper = new DropdownPopup(context, this);
    }

    public DropdownPopup getInternalPopup() {
        return popupWrapper;
    }

    /** The choices are shown by the popup too. */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        if (popupWrapper != null && adapter instanceof ListAdapter) {
            popupWrapper.setAdapter((ListAdapter) adapter);
        }
    }

    /** A click opens the popup, with this spinner's text direction and alignment. */
    @Override
    public boolean performClick() {
        if (!popupWrapper.isShowing()) {
            popupWrapper.show(ViewPositionHelper.getDirection(this), ViewPositionHelper.getAlignment(this));
        }
        return true;
    }
}

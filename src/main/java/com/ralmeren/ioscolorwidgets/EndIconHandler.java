package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * What a text field's end icon does: its drawable and description, its listeners and how it
 * follows the field's text and focus. owner and layout are the field's end part, iconView its icon.
 */
public abstract class EndIconHandler {
    public final ExpandableView owner;
    public final ExpandableView layout;
    public final ImageView iconView;
    public final Context context;

    public EndIconHandler(ExpandableView expandableView) {
        this.owner = expandableView;
        this.layout = expandableView;
        this.iconView = expandableView.iconView;
        this.context = expandableView.getContext();
    }

    public abstract void initialize();

    public abstract int getIconContentDescriptionResId();

    public abstract int getIconDrawableResId();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract View.OnFocusChangeListener getOnIconFocusChangeListener();

    public abstract View.OnFocusChangeListener getOnEditTextFocusChangeListener();

    public abstract void onEditTextAttached(EditText editText);

    /** Called when the icon was shown (true) or hidden. */
    public abstract void onEndIconChanged(boolean visible);

    public abstract void initAnimators();

    /** Brings the icon up to date with the field, after the current event. */
    public abstract void postUpdateIcon();
}

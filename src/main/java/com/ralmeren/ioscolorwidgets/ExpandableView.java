package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The end part of a text field (its end icon and suffix), which follows touch-exploration changes
 * while attached.
 */
public class ExpandableView extends LinearLayout {
    public final AccessibilityManager accessibilityManager;
    public ReviewCompleteListener touchExplorationListener;
    /** Text shown after the field's text, or null. */
    public CharSequence suffix;
    public final ImageView iconView;

    public ExpandableView(Context context) {
        super(context);
        this.iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        addView(iconView);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        addOnAttachStateChangeListener(new ViewAttachListener(this, 2));
    }

    public boolean isIconShown() {
        return iconView.getVisibility() == VISIBLE;
    }

    public void setEndIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }
}

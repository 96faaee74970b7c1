package com.ralmeren.ioscolorwidgets;

/**
 * Attributes of an alert dialog's style, in the order DialogParams reads them: layout, button icon
 * size, side button panel, single-choice row, list, list row, show title, multi-choice row.
 */
public final class DialogStyleable {
    public static final int[] ATTRS = {
            android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout,
            R.attr.singleChoiceItemLayout, R.attr.listLayout, R.attr.listItemLayout, R.attr.showTitle,
            R.attr.multiChoiceItemLayout};

    private DialogStyleable() {
    }
}

package com.ralmeren.ioscolorwidgets;

/** Told the size label ("Small", "Medium" or "Long") picked in the size dialog (DialogRegistry). */
public interface SizeChangeListener {
    void onSizeSelected(String sizeLabel);
}

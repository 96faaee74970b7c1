package com.ralmeren.ioscolorwidgets;

/** The clock screen's size callback (DispatchHolder kind 21): applies the picked size label. */
public interface ChoiceListener extends SizeChangeListener {
    void applyTextSize(String sizeLabel);

    @Override
    default void onSizeSelected(String sizeLabel) {
        applyTextSize(sizeLabel);
    }
}

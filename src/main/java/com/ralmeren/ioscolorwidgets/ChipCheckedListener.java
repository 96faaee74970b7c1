/*
 * Relays each check change to the listener held in the chip's OooOO0o field, and does nothing
 * while that field is null.
 */
package com.ralmeren.ioscolorwidgets;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** An {@link CompoundButton.OnCheckedChangeListener} that forwards check changes to the chip's listener. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is read on every change, so a listener set after construction is still
        // reached.
        CompoundButton.OnCheckedChangeListener listener = chip.OooOO0o;
        if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
    }
}

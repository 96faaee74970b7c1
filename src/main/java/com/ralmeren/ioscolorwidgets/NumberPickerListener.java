package com.ralmeren.ioscolorwidgets;

import android.widget.NumberPicker;

import com.ralmeren.ioscolorwidgets.modelclass.List_numberpicer;
import com.ralmeren.ioscolorwidgets.modelclass.List_numberpicer_1;

/**
 * Kind 0 updates DialogRegistry.sizeLabel from List_numberpicer; any other kind updates
 * defaultSizeLabel from List_numberpicer_1.
 */
public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object target;

    public NumberPickerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.kind) {
            case 0:
                // newVal is the picker's new value and is used directly as a list index, so the
                // picker's range must stay within the list size.
                DialogRegistry.sizeLabel = ((List_numberpicer) List_numberpicer.getLanguageArrayList().get(newVal)).getName();
                return;
            default:
                DialogRegistry.defaultSizeLabel = ((List_numberpicer_1) List_numberpicer_1.getLanguageArrayList().get(newVal)).getName();
                return;
        }
    }
}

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

    public NumberPickerListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        switch (this.kind) {
            case 0:
                // i2 is the picker's new value and is used directly as a list index, so the
                // picker's range must stay within the list size.
                DialogRegistry.sizeLabel = ((List_numberpicer) List_numberpicer.getLanguageArrayList().get(i2)).getName();
                return;
            default:
                DialogRegistry.defaultSizeLabel = ((List_numberpicer_1) List_numberpicer_1.getLanguageArrayList().get(i2)).getName();
                return;
        }
    }
}

/*
 * Shows a centered size-picker dialog whose NumberPicker lists names from List_numberpicer and
 * starts at the index stored under "SML". The dialog and the chosen label live in static fields,
 * so a later show call replaces them. Value changes go to a NumberPickerListener bound to this
 * registry, and the Done button calls the given listener.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ralmeren.ioscolorwidgets.modelclass.List_numberpicer;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

import java.lang.reflect.Method;

public final class DialogRegistry {
    public Object contextRef;
    public Object activityRef;
    public Object callbackRef;
    public static Dialog sizeDialog;
    public static String sizeLabel;
    public static Dialog previewDialog;
    public static String defaultSizeLabel;

    public DialogRegistry() {
    }

    /**
     * Stores the three Method objects in the untyped reference fields, which show later overwrites
     * with the context, activity and callback.
     */
    public DialogRegistry(Method firstMethod, Method secondMethod, Method thirdMethod) {
        contextRef = firstMethod;
        activityRef = secondMethod;
        callbackRef = thirdMethod;
    }

    public final void show(BaseActivity context, BaseActivity activity, SizeChangeListener callback) {
        contextRef = context;
        activityRef = activity;
        callbackRef = callback;

        PrefeManger.getpos(activity);

        sizeDialog = new Dialog(context, R.style.BottomSheetDialogTheme);
        sizeDialog.setContentView(R.layout.dialog_size);

        sizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sizeDialog.setCancelable(true);

        sizeDialog.getWindow().setGravity(Gravity.CENTER);
        sizeDialog.show();

        // Runs before the picker reads the list size and the names from List_numberpicer.
        List_numberpicer.initLanguages(context);
        LinearLayout btnDone = sizeDialog.findViewById(R.id.Donebutton);
        ImageView imageView = sizeDialog.findViewById(R.id.imgrt);
        NumberPicker np = sizeDialog.findViewById(R.id.number_picker);
        PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML", 0);
        np.setMinValue(0);
        // The range is 0 to size minus 1, so three entries give 0..2; an empty list gives -1,
        // which NumberPicker rejects with an exception.
        np.setMaxValue(List_numberpicer.getLanguageArrayList().size() - 1);
        np.setDisplayedValues(List_numberpicer.languageNames());

        imageView.setOnClickListener(v -> sizeDialog.dismiss());

        np.setOnValueChangedListener(new NumberPickerListener(this, 0));

        np.setValue(PrefeManger.rvInt);
        // Only indices 0, 1 and 2 set sizeLabel; any other stored index leaves the previous static
        // value in place.
        if (PrefeManger.rvInt == 0) {
            sizeLabel = context.getResources().getString(R.string.Small_);
        } else if (PrefeManger.rvInt == 1) {
            sizeLabel = context.getResources().getString(R.string.Medium__);
        } else if (PrefeManger.rvInt == 2) {
            sizeLabel = context.getResources().getString(R.string.Long_);
        }
        // Done calls the listener only when one was given; it does not dismiss the dialog.
        btnDone.setOnClickListener(v -> {
            if (callback != null) {
                callback.apply();
            }
        });
    }
}

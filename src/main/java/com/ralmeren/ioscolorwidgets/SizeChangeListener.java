package com.ralmeren.ioscolorwidgets;

/** Told the size label ("Small", "Medium" or "Long") picked in the size dialog (DialogRegistry). */
public interface SizeChangeListener {
    void onSizeSelected(String sizeLabel);

    /** The size dialog's Done button: hands over the label picked last and closes the dialog. */
    default void apply() {
        onSizeSelected(DialogRegistry.sizeLabel);
        DialogRegistry.sizeDialog.dismiss();
    }
}

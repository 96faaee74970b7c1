/*
 * Handles clicks on the weather screen, where the action code fixed at construction chooses the
 * behaviour: going back, opening a size picker dialog in one of two ways, pinning a widget, or
 * opening Wi-Fi or data roaming settings. Actions 1 to 3 do nothing while
 * Weather_Activity.isNetworkAvailable is false. State is shared through static fields:
 * DialogRegistry.previewDialog and defaultSizeLabel, PrefeManger.rvInt and the rvSp preferences,
 * CardFragment.currentPosition and Weather_Activity.widgetSize.
 */
package com.ralmeren.ioscolorwidgets;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.CardFragment;
import com.ralmeren.ioscolorwidgets.modelclass.List_numberpicer_1;
import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;
import com.ralmeren.ioscolorwidgets.modelclass.ShortcutPermission;

public final class WeatherClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 5 each have their own branch; any other value only dismisses the no-internet
     * dialog.
     */
    public final int action;
    public final Weather_Activity activity;

    public WeatherClickListener(Weather_Activity weather_Activity, int action) {
        this.action = action;
        this.activity = weather_Activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Weather_Activity weather_Activity = this.activity;
        switch (action) {
            case 0:
                weather_Activity.onBackPressed();
                return;

            case 1:
                // getClass() fails fast with a NullPointerException if the activity is null.
                weather_Activity.getClass();
                if (Weather_Activity.isNetworkAvailable(weather_Activity)) {
                    // The registry is filled with the context, the activity and the DispatchHolder
                    // callback, then handed to the close, picker and Done listeners below.
                    DialogRegistry sizePickerDialogOpen = new DialogRegistry();
                    DispatchHolder dispatchHolder = new DispatchHolder(this, 22);
                    sizePickerDialogOpen.contextRef = weather_Activity;
                    sizePickerDialogOpen.activityRef = weather_Activity;
                    sizePickerDialogOpen.callbackRef = dispatchHolder;

                    PrefeManger.getpos(weather_Activity);

                    // Kept in the static DialogRegistry.previewDialog, which the following lines
                    // configure and query, so other code can reach the open dialog through the
                    // same field.
                    Dialog dialog = new Dialog(weather_Activity, R.style.BottomSheetDialogTheme);
                    DialogRegistry.previewDialog = dialog;
                    dialog.setContentView(R.layout.tem_size);
                    // Full width, natural height, a transparent background and centered;
                    // cancelable so back closes it.
                    DialogRegistry.previewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    DialogRegistry.previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    DialogRegistry.previewDialog.setCancelable(true);
                    DialogRegistry.previewDialog.getWindow().setGravity(Gravity.CENTER);
                    DialogRegistry.previewDialog.show();

                    // Filled before the picker reads the list size and names below.
                    List_numberpicer_1.initLanguages();

                    LinearLayout linearLayout = DialogRegistry.previewDialog.findViewById(R.id.Donebutton);
                    ImageView imageView = DialogRegistry.previewDialog.findViewById(R.id.imgrt);
                    NumberPicker numberPicker = DialogRegistry.previewDialog.findViewById(R.id.number_picker);

                    // Saved selection under SML_3, 0 if absent, also kept in the shared
                    // PrefeManger.rvInt.
                    PrefeManger.rvInt = PrefeManger.rvSp.getInt("SML_3", 0);
                    numberPicker.setMinValue(0);
                    // The range follows the list, so three entries give 0 to 2; setDisplayedValues
                    // shows the names in place of numbers.
                    numberPicker.setMaxValue(List_numberpicer_1.getLanguageArrayList().size() - 1);
                    numberPicker.setDisplayedValues(List_numberpicer_1.languageNames());

                    imageView.setOnClickListener(new ActionClickListener(sizePickerDialogOpen, 9));

                    // The change listener is attached before setValue, but NumberPicker.setValue
                    // does not notify it, so restoring the saved index does not count as a user
                    // change.
                    numberPicker.setOnValueChangedListener(new NumberPickerListener(sizePickerDialogOpen, 1));
                    numberPicker.setValue(PrefeManger.rvInt);

                    // A saved index of 0 or 1 sets the default label to that entry's name; any
                    // other index leaves DialogRegistry.defaultSizeLabel as it was.
                    int selected = PrefeManger.rvInt;
                    if (selected == 0) {
                        DialogRegistry.defaultSizeLabel = List_numberpicer_1.languageNames()[0];
                    } else if (selected == 1) {
                        DialogRegistry.defaultSizeLabel = List_numberpicer_1.languageNames()[1];
                    }

                    linearLayout.setOnClickListener(new ClickDispatcher(5, sizePickerDialogOpen, dispatchHolder));
                    return;
                }
                return;
            case 2:
                weather_Activity.getClass();
                if (Weather_Activity.isNetworkAvailable(weather_Activity)) {
                    // Same picker, but DialogRegistry.show builds it with an ActionListener
                    // carrying code 23 in place of the inline setup above.
                    DialogRegistry sizePickerDialog = new DialogRegistry();
                    int i4 = 23;
                    sizePickerDialog.show(weather_Activity, weather_Activity, new ActionListener(this, i4));
                    return;
                }
                return;
            case 3:
                weather_Activity.getClass();
                if (Weather_Activity.isNetworkAvailable(weather_Activity)) {
                    // Without shortcut permission a PermissionDialog is shown and no widget is
                    // pinned.
                    if (ShortcutPermission.check(weather_Activity) == ShortcutPermission.PERMISSION_DENIED) {
                        new PermissionDialog(5).show(weather_Activity, weather_Activity);
                        return;
                    }

                    // The card position picks the widget family and the saved SML size picks the
                    // pin request. For small, medium and long, card 0 sets widgetSize 10, 1, 2,
                    // card 1 sets 3, 4, 5 and card 2 sets 6, 7, 8. Example: card 1 with SML 2 sets
                    // widgetSize 5 and calls requestLongWidgetPin. A position or size outside 0 to
                    // 2 pins nothing.
                    int cardPosition = CardFragment.currentPosition;
                    if (cardPosition == 0) {
                        // Read fresh from preferences on each click, 0 (small) if absent, and
                        // copied to PrefeManger.rvInt.
                        int size = PrefeManger.rvSp.getInt("SML", 0);
                        PrefeManger.rvInt = size;
                        if (size == 0) {
                            weather_Activity.requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 10;
                            return;
                        } else if (size == 1) {
                            weather_Activity.requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 1;
                            return;
                        } else if (size != 2) {
                            return;
                        }
                        Weather_Activity.widgetSize = 2;
                        weather_Activity.requestLongWidgetPin();
                        return;
                    } else if (cardPosition == 1) {
                        int size = PrefeManger.rvSp.getInt("SML", 0);
                        PrefeManger.rvInt = size;
                        if (size == 0) {
                            weather_Activity.requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 3;
                            return;
                        } else if (size == 1) {
                            weather_Activity.requestMediumWidgetPin();
                            Weather_Activity.widgetSize = 4;
                            return;
                        } else if (size != 2) {
                            return;
                        }
                        Weather_Activity.widgetSize = 5;
                        weather_Activity.requestLongWidgetPin();
                        return;
                    } else if (cardPosition != 2) {
                        return;
                    } else {
                        int size = PrefeManger.rvSp.getInt("SML", 0);
                        PrefeManger.rvInt = size;
                        if (size == 0) {
                            weather_Activity.requestSmallWidgetPin();
                            Weather_Activity.widgetSize = 6;
                            return;
                        } else if (size == 1) {
                            Weather_Activity.widgetSize = 7;
                            weather_Activity.requestMediumWidgetPin();
                            return;
                        } else if (size != 2) {
                            return;
                        }
                        Weather_Activity.widgetSize = 8;
                        weather_Activity.requestLongWidgetPin();
                    }
                }
                return;
            case 4:
                // Opens the system Wi-Fi settings with request code 100, then dismisses the
                // no-internet dialog and resets dialogDismissed to false.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                weather_Activity.startActivityForResult(intent, 100);
                weather_Activity.dismissNoInternetDialog();
                weather_Activity.dialogDismissed = false;
                return;
            case 5:
                // Same as code 4, but opens the data roaming settings.
                Intent intent2 = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                weather_Activity.startActivityForResult(intent2, 100);
                weather_Activity.dismissNoInternetDialog();
                weather_Activity.dialogDismissed = false;
                return;
            default:
                // Any other code only dismisses the dialog and resets the flag, without opening
                // settings.
                weather_Activity.dismissNoInternetDialog();
                weather_Activity.dialogDismissed = false;
                return;
        }
    }
}

/*
 * Handles clicks for many screens through a single listener class that branches on the integer
 * kind fixed at construction. Each branch casts the stored target to the type it expects and acts
 * on it. Depending on the kind, it posts a dialog-dismiss message, collapses a toolbar, cancels a
 * sheet dialog, toggles a state, goes back, opens the home screen, shows the city picker, or
 * closes one of two shared dialogs.
 */
package com.ralmeren.ioscolorwidgets;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.ralmeren.ioscolorwidgets.All_Activity.AllfolderGetActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.FolderGetImgActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.HelpActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.HomeActivity;
import com.ralmeren.ioscolorwidgets.All_Activity.Weather_Activity;
import com.ralmeren.ioscolorwidgets.modelclass.Citydialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target passed with it must be the type that branch casts
     * to, or the click throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogParams dialogViewHolder = (DialogParams) this.target;
                Button button = dialogViewHolder.positiveButton;
                Button button2 = dialogViewHolder.negativeButton;
                Button button3 = dialogViewHolder.neutralButton;
                // Posts message code 1 carrying the dialog to the handler's queue, so the
                // dismissal runs later on that handler's thread rather than inside this click.
                dialogViewHolder.dismissHandler.obtainMessage(1, dialogViewHolder.dialog).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.collapseActionView();
                return;
            case 2:
                CancelableSheetDialog sheetDialog = (CancelableSheetDialog) this.target;
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read on the first qualifying click,
                    // defaulting to true when unset, and then cached through the resolved flag so
                    // later clicks skip the theme lookup.
                    if (!sheetDialog.closeOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = sheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        sheetDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // TypedArray must be recycled after reading, or the shared attribute
                        // buffer is held.
                        obtainStyledAttributes.recycle();
                        sheetDialog.closeOnTouchOutsideResolved = true;
                    }
                    if (sheetDialog.closeOnTouchOutside) {
                        sheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                StateController stateController = (StateController) this.target;
                // Flips between states 2 and 1, for example 2 becomes 1 and 1 becomes 2; any other
                // state is left unchanged.
                if (stateController.state == 2) {
                    stateController.setState(1);
                    return;
                } else if (stateController.state == 1) {
                    stateController.setState(2);
                    return;
                } else {
                    return;
                }
            case 4:
                ((AllfolderGetActivity) this.target).onBackPressed();
                return;
            case 5:
                ((FolderGetImgActivity) this.target).onBackPressed();
                return;
            case 6:
                ActivityHolder s = (ActivityHolder) this.target;
                // Finishing after starting HomeActivity removes the current activity from the back
                // stack, so Back does not return to it.
                s.activity.startActivity(new Intent(s.activity, HomeActivity.class));
                s.activity.finish();
                return;
            case 7:
                CountriesCallback countriesCallback = (CountriesCallback) this.target;
                // The picker is built with the activity's pendingItems and an ActionListener
                // around this listener with code 24, and shown through the activity's fragment
                // manager.
                Citydialog citydialog = new Citydialog(countriesCallback.activity, countriesCallback.activity.pendingItems, new ActionListener(this, 24));
                citydialog.show(countriesCallback.activity.getSupportFragmentManager(), citydialog.getTag());
                return;
            case 8:
                // Reads a static dialog from DialogRegistry, so that dialog must already be
                // assigned before this click arrives.
                DialogRegistry.sizeDialog.dismiss();
                return;
            default:
                // Catches every kind not matched above, including negative ones.
                DialogRegistry.previewDialog.dismiss();
                return;
        }
    }
}

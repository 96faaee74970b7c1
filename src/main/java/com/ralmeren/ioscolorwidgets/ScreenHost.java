package com.ralmeren.ioscolorwidgets;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The screen that owns the content frame, its panels (by feature id) and its day/night state.
 */
public abstract class ScreenHost {
    public final Context context;

    public ScreenHost(Context context) {
        this.context = context;
    }

    /** Lets the screen handle a key before the views do; true when it consumed the key. */
    public abstract boolean dispatchKeyEvent(KeyEvent keyEvent);

    /** The panel of the given feature id. */
    public abstract BarsController getPanel(int featureId);

    /** Closes the panel; doCallback says whether the screen's panel-closed callback runs. */
    public abstract void dismissPanel(BarsController panel, boolean doCallback);

    /** Applies the current day/night state again, e.g. after power-save mode or the time changed. */
    public abstract boolean refreshState(boolean allowRecreation, boolean isLocalNightMode);
}

package com.ralmeren.ioscolorwidgets;

import android.view.accessibility.AccessibilityManager;

/**
 * Platform touch-exploration listener standing for the wrapped listener. Two wrappers of the same
 * listener are equal, so a new wrapper removes the one registered before.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ReviewCompleteListener listener;
    /** The last state reported. */
    public boolean enabled;

    public TouchExplorationListener(ReviewCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TouchExplorationListener && ((TouchExplorationListener) o).listener.equals(listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}

package com.ralmeren.ioscolorwidgets;

/** One panel (a menu or bar) of a ScreenHost, by feature id, and whether it is open. */
public final class BarsController {
    public final int featureId;
    public boolean isOpen;

    public BarsController(int featureId) {
        this.featureId = featureId;
    }
}

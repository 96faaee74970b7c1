package com.ralmeren.ioscolorwidgets;

/** One panel (a menu or bar) of a ScreenHost, by feature id. */
public final class BarsController {
    public final int featureId;

    public BarsController(int featureId) {
        this.featureId = featureId;
    }
}

package com.ralmeren.ioscolorwidgets;

/**
 * Registration that refreshes the screen's day/night state on broadcasts: mode 0 on power-save
 * changes, any other mode on time changes.
 */
public final class ModeReceiverRegistration extends BroadcastRegistration {
    public final int mode;
    public final ScreenHost screen;

    public ModeReceiverRegistration(ScreenHost screen, int mode) {
        super(screen);
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public int getMode() {
        return mode;
    }
}

package com.ralmeren.ioscolorwidgets;

/** Something shown in one of two modes, 1 or 2, that a click switches between. */
public class StateController {
    public int state = 1;

    public void setState(int state) {
        this.state = state;
    }
}

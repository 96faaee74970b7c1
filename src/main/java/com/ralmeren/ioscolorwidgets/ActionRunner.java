package com.ralmeren.ioscolorwidgets;

/** An action a click runs (ClickDispatcher kind 0). */
public interface ActionRunner {
    void run();
}

/*
 * Subclasses receive each Event passed to handleEvent and decide how to react.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class EventHandler {
    public abstract void handleEvent(Event event);
}

/*
 * Contract for adding action items, setting a title and reporting enablement.
 */
package com.ralmeren.ioscolorwidgets;

public interface ActionDispatcher {
    void addActions(ActionItem... actionItemArr);

    boolean isEnabled();

    void setTitle(String str);
}

/*
 * A store whose base class starts from the preferences message's default instance.
 */
package com.ralmeren.ioscolorwidgets;

public final class DefaultStore extends BaseStore {
    public DefaultStore() {
        super(PreferencesMessage.getDefaultInstance());
    }
}

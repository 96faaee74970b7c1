/*
 * A builder whose BaseStore starts from ValueMessage's default instance.
 */
package com.ralmeren.ioscolorwidgets;

/** Builder of ValueMessage. */
public final class ValueMessageBuilder extends BaseStore {
    public ValueMessageBuilder() {
        super(ValueMessage.getDefaultInstance());
    }
}

/*
 * Starts from the default StringSetMessage, and build returns the held instance cast to that type.
 */
package com.ralmeren.ioscolorwidgets;

/** Builder of StringSetMessage. */
public final class StringSetBuilder extends BaseStore {
    public StringSetBuilder() {
        super(StringSetMessage.getDefaultInstance());
    }

    @Override
    public StringSetMessage build() {
        return (StringSetMessage) instance;
    }
}

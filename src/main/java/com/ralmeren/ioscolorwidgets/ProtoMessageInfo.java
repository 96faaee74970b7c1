package com.ralmeren.ioscolorwidgets;

/** MessageSchemaInfo under the name PreferencesMessage builds it by. */
public final class ProtoMessageInfo extends MessageSchemaInfo {
    public ProtoMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}

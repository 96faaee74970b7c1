package com.ralmeren.ioscolorwidgets;

/** A message's BUILD_MESSAGE_INFO answer: its default instance, field info text and field objects. */
public class MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

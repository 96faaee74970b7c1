package com.ralmeren.ioscolorwidgets;

/** Builds a message of defaultInstance's type: instance is the mutable message being built. */
public abstract class BaseStore {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public BaseStore(Object defaultInstance) {
        this.defaultInstance = (ProtoMessage) defaultInstance;
        this.instance = (ProtoMessage) this.defaultInstance.dynamicMethod(MethodToInvoke2.NEW_MUTABLE_INSTANCE);
    }

    /** Makes sure instance is a message of its own, never the shared default instance, before a change. */
    public final void copyOnWrite() {
        if (instance == defaultInstance) {
            instance = (ProtoMessage) defaultInstance.dynamicMethod(MethodToInvoke2.NEW_MUTABLE_INSTANCE);
        }
    }

    /** The message built so far. */
    public ProtoMessage build() {
        return instance;
    }
}

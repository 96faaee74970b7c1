package com.ralmeren.ioscolorwidgets;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated-style messages. Each message answers dynamicMethod for the operations of
 * MethodToInvoke2 (new instance, builder, default instance, parser, schema info).
 */
public abstract class ProtoMessage extends BaseMessage {
    private static final ConcurrentHashMap DEFAULT_INSTANCES = new ConcurrentHashMap();

    public static void registerDefaultInstance(Class type, ProtoMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The registered default instance of type, or null. */
    public static ProtoMessage getDefaultInstance(Class type) {
        return (ProtoMessage) DEFAULT_INSTANCES.get(type);
    }

    public abstract Object dynamicMethod(MethodToInvoke2 method);

    /** Messages without required fields memoize 1 (initialized). */
    public final boolean isInitialized() {
        Object memo = dynamicMethod(MethodToInvoke2.GET_MEMOIZED_IS_INITIALIZED);
        return memo instanceof Byte && ((Byte) memo).byteValue() == 1;
    }

    /** A builder (BaseStore) for this message type. */
    public final Object createBuilder() {
        return dynamicMethod(MethodToInvoke2.NEW_BUILDER);
    }

    /** A mutable list holding list's elements, with room to grow. */
    public static ProtoList mutableCopy(ProtoList list) {
        ProtoArrayList copy = new ProtoArrayList(list.size() == 0 ? 10 : list.size() * 2);
        copy.addAll(list);
        return copy;
    }
}

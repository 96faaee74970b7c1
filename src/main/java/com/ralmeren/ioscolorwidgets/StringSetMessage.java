/*
 * Holds a string list under field 1 and serves the generic message machinery through
 * dynamicMethod, which returns the default instance, new empty instances, builders or a parser
 * depending on the request.
 */
package com.ralmeren.ioscolorwidgets;

/** A set of strings (field 1, repeated string), the string-set case of ValueMessage. */
public final class StringSetMessage extends ProtoMessage {
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static final StringSetMessage DEFAULT_INSTANCE = new StringSetMessage();
    public ProtoList strings_ = ProtoArrayList.EMPTY;

    static {
        // Registration runs when the class loads, so a lookup by class finds the default instance.
        ProtoMessage.registerDefaultInstance(StringSetMessage.class, DEFAULT_INSTANCE);
    }

    public static StringSetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodToInvoke2 method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized (1) unconditionally.
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new StringSetMessage();
            case NEW_BUILDER:
                return new StringSetBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new InstanceParser();
            // Any other request gets null.
            default:
                return null;
        }
    }
}

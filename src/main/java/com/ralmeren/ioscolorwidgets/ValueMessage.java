/*
 * A message that holds at most one value out of seven kinds (boolean, float, integer, long,
 * string, string set, double) as a one-of. value_ keeps the boxed value and valueCase_ its field
 * number, with 0 meaning unset. Static setters replace both fields together. Typed getters return
 * the value only when the case matches and otherwise return a zero-like default. dynamicMethod
 * answers the message runtime's requests for schema, instances, builder, default instance and
 * parser.
 */
package com.ralmeren.ioscolorwidgets;

public final class ValueMessage extends ProtoMessage {
    public static final int BOOLEAN_FIELD_NUMBER = 1;
    public static final int DOUBLE_FIELD_NUMBER = 7;
    public static final int FLOAT_FIELD_NUMBER = 2;
    public static final int INTEGER_FIELD_NUMBER = 3;
    public static final int LONG_FIELD_NUMBER = 4;
    private static volatile MessageParser PARSER = null;
    public static final int STRING_FIELD_NUMBER = 5;
    public static final int STRING_SET_FIELD_NUMBER = 6;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int bitField0_;
    private Object value_;
    /**
     * Holds the field number of the stored kind; 0 means no value has been set.
     */
    private int valueCase_ = 0;

    static {
        // Registered at class load so the runtime can find the default instance by class before
        // any message is built.
        ProtoMessage.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Every setter overwrites value_ whatever kind it held, so setting a long after a string
     * discards the string.
     */
    public static void setLongValue(ValueMessage message, long value) {
        message.valueCase_ = 4;
        message.value_ = value;
    }

    public static void setStringValue(ValueMessage message, String stringValue) {
        // The getClass calls act as null checks: a null message or string throws
        // NullPointerException before any state changes.
        message.getClass();
        stringValue.getClass();
        message.valueCase_ = 5;
        message.value_ = stringValue;
    }

    public static void setStringSetValue(ValueMessage message, StringSetBuilder stringSet) {
        message.getClass();
        // The set is built before the case is switched, so a failing build leaves the old value in
        // place.
        message.value_ = stringSet.build();
        message.valueCase_ = 6;
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDoubleValue(ValueMessage message, double value) {
        message.valueCase_ = 7;
        message.value_ = value;
    }

    public static void setBooleanValue(ValueMessage message, boolean value) {
        message.valueCase_ = 1;
        message.value_ = value;
    }

    public static void setFloatValue(ValueMessage message, float value) {
        message.valueCase_ = 2;
        message.value_ = value;
    }

    public static void setIntegerValue(ValueMessage message, int value) {
        message.valueCase_ = 3;
        message.value_ = value;
    }

    public static ValueMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static ValueMessageBuilder newBuilder() {
        // The cast holds only while NEW_BUILDER's ordinal selects the branch that creates a
        // ValueMessageBuilder.
        return (ValueMessageBuilder) (BaseStore) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke2.NEW_BUILDER);
    }

    @Override // com.ralmeren.ioscolorwidgets.ProtoMessage
    public final Object dynamicMethod(MethodToInvoke2 method) {
        // Dispatch by ordinal: 0 returns byte 1, 1 returns null, 2 returns schema info naming the
        // one-of fields and the StringSetMessage class, 3 a new empty message, 4 a new builder, 5
        // the shared default, and 6 the parser. Any other ordinal throws
        // UnsupportedOperationException.
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            Object[] objArr = {"value_", "valueCase_", "bitField0_", StringSetMessage.class};
            ValueMessage valueMessage = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(valueMessage, "", objArr);
        } else if (ordinal == 3) {
            return new ValueMessage();
        } else {
            if (ordinal == 4) {
                return new ValueMessageBuilder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal == 6) {
                // Double-checked locking on the volatile PARSER creates one parser even when
                // threads race, and volatile makes the published parser visible to all of them.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            throw new UnsupportedOperationException();
        }
    }

    public final boolean getBooleanValue() {
        // Returns false whenever another kind, or none, is stored.
        if (valueCase_ == 1) {
            return (Boolean) value_;
        }
        return false;
    }

    public final String getStringValue() {
        // Returns "" rather than null when no string is stored.
        return valueCase_ == 5 ? (String) value_ : "";
    }

    public final float getFloatValue() {
        if (valueCase_ == 2) {
            return (Float) value_;
        }
        return 0.0f;
    }

    public final double getDoubleValue() {
        if (valueCase_ == 7) {
            return (Double) value_;
        }
        return 0.0d;
    }

    public final int getIntegerValue() {
        if (valueCase_ == 3) {
            return (Integer) value_;
        }
        return 0;
    }

    public final long getLongValue() {
        if (valueCase_ == 4) {
            return (Long) value_;
        }
        return 0L;
    }

    /**
     * Stored field numbers 1 to 7 map to themselves, unset (0) maps to 8, and any other number
     * maps to 0. For example a fresh message reports 8.
     */
    public final int getValueCase() {
        int i;
        switch (valueCase_) {
            case 0:
                i = 8;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            case 4:
                i = 4;
                break;
            case 5:
                i = 5;
                break;
            case 6:
                i = 6;
                break;
            case 7:
                i = 7;
                break;
            default:
                i = 0;
                break;
        }
        return i;
    }

    public final StringSetMessage getStringSetValue() {
        // When no set is stored the shared empty default is returned, never null.
        if (valueCase_ == 6) {
            return (StringSetMessage) value_;
        }
        return StringSetMessage.getDefaultInstance();
    }
}

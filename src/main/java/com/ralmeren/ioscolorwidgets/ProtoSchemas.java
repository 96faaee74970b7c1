/*
 * Maps three message classes to parse schemas and reads a message's fields from a
 * CodedInputReader. mergeFrom is the shared loop: it takes field numbers until READ_DONE and hands
 * each to the type's readField, skipping any field readField rejects. The value schema reads the
 * string-set schema nested inside its field 6. Once reading is done, makeImmutable freezes the
 * collections the schema filled, so a parsed message cannot be changed afterwards.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.IOException;
import java.util.Map;

/**
 * The parse schemas of the message types read here: the DataStore preferences file
 * (PreferencesMessage: field 1, map of string to ValueMessage), its values (ValueMessage: one of
 * bool 1, float 2, int32 3, int64 4, string 5, string set 6, double 7) and string sets
 * (StringSetMessage: field 1, repeated string). Unknown fields are skipped.
 */
public final class ProtoSchemas {
    public static final ProtoSchemas INSTANCE = new ProtoSchemas();

    private ProtoSchemas() {
    }

    /**
     * Matches on the exact class object, so a subclass of one of these three types gets no schema
     * and throws.
     */
    public ProtoSchema schemaFor(Class type) {
        if (type == PreferencesMessage.class) {
            return PREFERENCES;
        }
        if (type == ValueMessage.class) {
            return VALUE;
        }
        if (type == StringSetMessage.class) {
            return STRING_SET;
        }
        throw new IllegalArgumentException("No schema for " + type.getName());
    }

    private abstract static class Schema implements ProtoSchema {
        final Class type;

        Schema(Class type) {
            this.type = type;
        }

        @Override
        public Object newInstance() {
            // Asks the registered default instance for a fresh mutable message, so each type's
            // default must be registered before parsing; getDefaultInstance returns null otherwise
            // and nothing would be there to call.
            return ProtoMessage.getDefaultInstance(type).dynamicMethod(MethodToInvoke2.NEW_MUTABLE_INSTANCE);
        }

        @Override
        public void mergeFrom(Object message, CodedInputReader reader, ExtensionProvider extensions) throws IOException {
            while (true) {
                // Each turn reads the next field number, and the reader signals the end of the
                // message with READ_DONE.
                int field = reader.getFieldNumber();
                if (field == CodedInputStreamReader.READ_DONE) {
                    return;
                }
                // A field readField rejects goes to skipField; if skipping fails the merge stops
                // and keeps the fields read so far. The cast means the reader must be a
                // CodedInputStreamReader whenever an unknown field appears.
                if (!readField(message, field, reader, extensions) && !((CodedInputStreamReader) reader).skipField()) {
                    return;
                }
            }
        }

        /** Reads field into message; false when the field is not one of the type's. */
        abstract boolean readField(Object message, int field, CodedInputReader reader, ExtensionProvider extensions) throws IOException;
    }

    private static final ProtoSchema STRING_SET = new Schema(StringSetMessage.class) {
        @Override
        boolean readField(Object message, int field, CodedInputReader reader, ExtensionProvider extensions) throws IOException {
            if (field != StringSetMessage.STRINGS_FIELD_NUMBER) {
                return false;
            }
            StringSetMessage set = (StringSetMessage) message;
            // A list frozen by an earlier makeImmutable is swapped for a growable copy before
            // strings are appended, so repeated occurrences of field 1 add to one list.
            if (!((AbstractProtoList) set.strings_).isMutable) {
                set.strings_ = ProtoMessage.mutableCopy(set.strings_);
            }
            reader.readStringListRequireUtf8(set.strings_);
            return true;
        }

        @Override
        public void makeImmutable(Object message) {
            ((StringSetMessage) message).strings_.makeImmutable();
        }
    };

    private static final ProtoSchema VALUE = new Schema(ValueMessage.class) {
        @Override
        boolean readField(Object message, int field, CodedInputReader reader, ExtensionProvider extensions) throws IOException {
            ValueMessage value = (ValueMessage) message;
            // Each known field number maps to one reader call and one setter; any other number
            // returns false, so mergeFrom skips it.
            switch (field) {
                case ValueMessage.BOOLEAN_FIELD_NUMBER:
                    ValueMessage.setBooleanValue(value, reader.readBool());
                    return true;
                case ValueMessage.FLOAT_FIELD_NUMBER:
                    ValueMessage.setFloatValue(value, reader.readFloat());
                    return true;
                case ValueMessage.INTEGER_FIELD_NUMBER:
                    ValueMessage.setIntegerValue(value, reader.readInt32());
                    return true;
                case ValueMessage.LONG_FIELD_NUMBER:
                    ValueMessage.setLongValue(value, reader.readInt64());
                    return true;
                case ValueMessage.STRING_FIELD_NUMBER:
                    ValueMessage.setStringValue(value, reader.readStringRequireUtf8());
                    return true;
                case ValueMessage.STRING_SET_FIELD_NUMBER:
                    // The nested set is parsed with STRING_SET as a submessage and wrapped in a
                    // StringSetBuilder, which is the form setStringSetValue takes.
                    StringSetBuilder builder = new StringSetBuilder();
                    builder.instance = (StringSetMessage) reader.readMessage(STRING_SET, extensions);
                    ValueMessage.setStringSetValue(value, builder);
                    return true;
                case ValueMessage.DOUBLE_FIELD_NUMBER:
                    ValueMessage.setDoubleValue(value, reader.readDouble());
                    return true;
                default:
                    return false;
            }
        }

        // Left empty because this schema stores values only through ValueMessage's setters and
        // fills no list or map of its own.
        @Override
        public void makeImmutable(Object message) {
        }
    };

    private static final ProtoSchema PREFERENCES = new Schema(PreferencesMessage.class) {
        @Override
        boolean readField(Object message, int field, CodedInputReader reader, ExtensionProvider extensions) throws IOException {
            if (field != PreferencesMessage.PREFERENCES_FIELD_NUMBER) {
                return false;
            }
            // Collects the single entry that one occurrence of field 1 carries; readMapEntry
            // decodes key and value with PreferencesEntryHolder's entry defaults.
            ListHolder entries = new ListHolder(1);
            reader.readMapEntry(PreferencesEntryHolder.defaultEntry, entries, extensions);
            ProtoMapField map = PreferencesMessage.getMutablePreferences((PreferencesMessage) message);
            // Entries go into the message's mutable map one by one, so a key seen twice keeps its
            // last value, and ProtoMapField.put throws on a null key or value.
            for (Object entry : entries.list) {
                map.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
            }
            return true;
        }

        @Override
        public void makeImmutable(Object message) {
            // After this, put, remove or clear on the map throw UnsupportedOperationException.
            PreferencesMessage.getMutablePreferences((PreferencesMessage) message).makeImmutable();
        }
    };
}

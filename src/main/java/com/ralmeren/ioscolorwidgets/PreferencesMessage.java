/*
 * Protocol-buffer message with a single map field, preferences_ (field number 1). A default
 * instance is built and registered when the class loads. dynamicMethod answers framework requests
 * by MethodToInvoke2 ordinal, supplying message info, new instances, builders, the default
 * instance and a shared parser. parseFrom decodes a file stream into a fresh instance, freezes it
 * and checks initialization before returning it.
 */
package com.ralmeren.ioscolorwidgets;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PreferencesMessage extends ProtoMessage {
    private static final PreferencesMessage DEFAULT_INSTANCE;
    public static final int PREFERENCES_FIELD_NUMBER = 1;
    private static volatile MessageParser PARSER;
    private ProtoMapField preferences_ = ProtoMapField.EMPTY;

    static {
        PreferencesMessage defaultInstance = new PreferencesMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(PreferencesMessage.class, defaultInstance);
    }

    public static PreferencesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copy-on-write access: a non-mutable map is first replaced by mutableCopy() and stored on the
     * instance, so later calls return that same mutable map.
     */
    public static ProtoMapField getMutablePreferences(PreferencesMessage instance) {
        ProtoMapField preferences = instance.preferences_;
        if (!preferences.isMutable) {
            instance.preferences_ = preferences.mutableCopy();
        }
        return instance.preferences_;
    }

    public static PreferencesMessage parseFrom(FileInputStream inputStream) throws InvalidProtoException {
        PreferencesMessage instance = DEFAULT_INSTANCE;
        CodedInput codedInputStream = new StreamCodedInput(inputStream);
        ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.getEmpty();
        ProtoMessage message = (ProtoMessage) instance.dynamicMethod(MethodToInvoke2.NEW_MUTABLE_INSTANCE);

        try {
            ProtoSchemas schemaRegistry = ProtoSchemas.INSTANCE;
            schemaRegistry.getClass();
            ProtoSchema schema = schemaRegistry.schemaFor(message.getClass());
            CodedInputReader buffer = codedInputStream.reader;
            // Reuses a reader already attached to the stream, otherwise wraps the stream in a new
            // one.
            if (buffer == null) {
                buffer = new CodedInputStreamReader(codedInputStream);
            }
            schema.mergeFrom(message, buffer, extensionRegistry);
            // makeImmutable must follow mergeFrom, so the message is frozen only after all fields
            // are read.
            schema.makeImmutable(message);
        } catch (IOException e) {
            // A parse error wrapped inside an IOException is unwrapped and rethrown as is; any
            // other IOException becomes an InvalidProtoException with the same message.
            if (e.getCause() instanceof InvalidProtoException) {
                throw (InvalidProtoException) e.getCause();
            }
            throw new InvalidProtoException(e.getMessage());
        } catch (RuntimeException e) {
            // RuntimeExceptions are unwrapped the same way, but other ones propagate unchanged.
            if (e.getCause() instanceof InvalidProtoException) {
                throw (InvalidProtoException) e.getCause();
            }
            throw e;
        }

        // Parsed data missing required content is reported as an InvalidProtoException that uses
        // the message of a new UninitializedProtoException.
        if (!message.isInitialized()) {
            UninitializedProtoException o = new UninitializedProtoException();
            throw new InvalidProtoException(o.getMessage());
        }

        return (PreferencesMessage) message;
    }

    public static DefaultStore newBuilder() {
        return (DefaultStore)
                ((ProtoMessage) DEFAULT_INSTANCE).dynamicMethod(MethodToInvoke2.NEW_BUILDER);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke2 method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"preferences_", PreferencesEntryHolder.defaultEntry};
                return new ProtoMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new PreferencesMessage();
            case 4:
                return new DefaultStore();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and created once under the class lock, so every caller gets
                // the same parser.
                synchronized (PreferencesMessage.class) {
                    MessageParser parser = PARSER;
                    if (parser == null) {
                        PARSER = parser = new InstanceParser();
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }


    public final Map getPreferencesMap() {
        return Collections.unmodifiableMap(preferences_);
    }
}

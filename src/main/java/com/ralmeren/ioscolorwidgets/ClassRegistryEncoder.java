package com.ralmeren.ioscolorwidgets;

/** Encoder of ClassRegistry, which has no fields: it writes none. */
public final class ClassRegistryEncoder implements Encoder {
    public static final ClassRegistryEncoder INSTANCE = new ClassRegistryEncoder();

    private ClassRegistryEncoder() {
    }

    @Override
    public void encode(Object obj, Object context) {
        ClassRegistry value = (ClassRegistry) obj;
    }
}

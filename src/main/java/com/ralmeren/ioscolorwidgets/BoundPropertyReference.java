package com.ralmeren.ioscolorwidgets;

/**
 * A reference to property name of owner bound to receiver; signature is its JVM getter
 * signature. computeReflected gives the reflected form, made once and kept.
 */
public abstract class BoundPropertyReference implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    private ReflectedCallable reflected;

    public BoundPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract ReflectedCallable computeReflected();

    public final ReflectedCallable getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }

    @Override
    public String getName() {
        return name;
    }
}

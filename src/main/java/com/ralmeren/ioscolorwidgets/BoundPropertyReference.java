package com.ralmeren.ioscolorwidgets;

/**
 * A reference to property name of owner bound to receiver; signature is its JVM getter
 * signature. computeReflected gives the reflected form.
 */
public abstract class BoundPropertyReference implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public BoundPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract ReflectedCallable computeReflected();

    @Override
    public String getName() {
        return name;
    }
}

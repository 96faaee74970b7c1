/*
 * Bound property reference describing getClassSimpleName on CommonUtils for a bound object.
 * Invoking it delegates to ValueProperty.get, so every concrete subclass must also be a
 * ValueProperty.
 */
package com.ralmeren.ioscolorwidgets;

public abstract class SimpleNameProperty extends BoundPropertyReference implements PropertyAccessor {
    public SimpleNameProperty(Object obj) {
        super(obj, CommonUtils.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionAccess.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return ((ValueProperty) this).get();
    }
}

/*
 * Supplies one of two objects held by a ComponentsHolder, picked by the kind fixed at
 * construction. Kind 0 yields the holder's component and any other kind yields its dependency.
 * Each read fails with an exception if the chosen field is null.
 */
package com.ralmeren.ioscolorwidgets;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentProvider implements InstanceProvider {
    public final int kind;
    public final ComponentsHolder module;

    public ComponentProvider(ComponentsHolder holder, int flag) {
        this.kind = flag;
        this.module = holder;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ComponentsHolder holder = this.module;
        switch (i) {
            case 0:
                BoundComponent component = holder.component;
                Intrinsics.checkNotNull(component);
                return component;
            default:
                BoundDependency dependency = holder.dependency;
                Intrinsics.checkNotNull(dependency);
                return dependency;
        }
    }
}

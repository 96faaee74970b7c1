package com.ralmeren.ioscolorwidgets;

/** A module holding the component and the dependency it was bound with; ComponentProvider hands them out. */
public final class ComponentsHolder {
    public final BoundComponent component;
    public final BoundDependency dependency;

    public ComponentsHolder(BoundComponent component, BoundDependency dependency) {
        this.component = component;
        this.dependency = dependency;
    }
}

package com.ralmeren.ioscolorwidgets;

/** The dependency a ComponentsHolder was bound with. */
public interface BoundDependency {
}

package com.ralmeren.ioscolorwidgets;

/** The component a ComponentsHolder was bound with. */
public interface BoundComponent {
}

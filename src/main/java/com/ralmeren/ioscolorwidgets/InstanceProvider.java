package com.ralmeren.ioscolorwidgets;

/** Supplies an instance each time get is called. */
public interface InstanceProvider {
    Object get();
}

package com.ralmeren.ioscolorwidgets;

/** An InstanceProvider, under the name ServiceFactory implements. */
public interface Provider extends InstanceProvider {
}

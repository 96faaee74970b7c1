/*
 * Contract for objects that expose a RenderState and report whether they are ready.
 */
package com.ralmeren.ioscolorwidgets;

public interface Stateful {
    RenderState getRenderState();

    boolean isReady();
}

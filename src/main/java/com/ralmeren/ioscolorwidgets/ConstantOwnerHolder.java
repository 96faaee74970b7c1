/*
 * A Stateful that returns the RenderState given at construction, which is stored unchecked.
 */
package com.ralmeren.ioscolorwidgets;

public final class ConstantOwnerHolder implements Stateful {
    public final RenderState value;

    public ConstantOwnerHolder(RenderState renderState) {
        this.value = renderState;
    }

    /**
     * Constant false: this holder never reports itself ready.
     */
    @Override public final boolean isReady() {
        return false;
    }

    @Override public final RenderState getRenderState() {
        return value;
    }

    @Override public final String toString() {
        return super.toString();
    }
}
